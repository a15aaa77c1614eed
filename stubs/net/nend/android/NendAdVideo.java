/* Stand-in for the nend SDK's video ad type, as the listener receives it. */
package net.nend.android;

public interface NendAdVideo {
}
