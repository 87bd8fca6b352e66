/*
 * An ActionContract implementation that declares no members of its own.
 */
package app.holder.defaults;

import contracts.ActionContract;

public final class NoOpAction implements ActionContract {
}
