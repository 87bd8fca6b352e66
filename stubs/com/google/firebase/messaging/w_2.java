// Stands in for an obfuscated Firebase/Play services class (com.google.firebase.messaging.w_2, not on
// Maven Central; the mapping tables leave it unanalysed): the message type of DescriptorBase's
// abstract handleMessage. Nothing reads a member of it there.
package com.google.firebase.messaging;

public class w_2 {
}
