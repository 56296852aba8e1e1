/*
 * Three play states, none, play and resume, declared in that order.
 */
package unnamed;

public enum PlayState {
    NONE,
    PLAY,
    RESUME
}
