// Stands in for the wallet-connection SDK's model class SignParams (the sign protocol's request
// parameters), which can't be had. No adapter or caller in this tree reads their fields.
package com.valtatix.sign.common.model.vo.clientsync.session.params

sealed class SignParams {
    class SessionAuthenticateParams : SignParams()

    class DeleteParams : SignParams()
}
