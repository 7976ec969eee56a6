/* Stand-in for Rong IM's io.rong.push.PushType (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.push;

/**
 * The channel a push notification came through; the local IM has only its own.
 */
public enum PushType {
    RONG
}
