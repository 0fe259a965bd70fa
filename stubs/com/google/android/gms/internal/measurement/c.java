// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: a message schema, which holds no message layouts and so parses none.
package com.google.android.gms.internal.measurement;

import com.google.protobuf.InvalidProtocolBufferException;

import unnamed.ParseRegisters;

public class c {
    /** Parses a group of message up to its end tag; without a layout every group is rejected. */
    public int s(Object message, byte[] buffer, int position, int limit, int endGroupTag, ParseRegisters registers) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("No schema for " + (message == null ? "null" : message.getClass().getName()));
    }
}
