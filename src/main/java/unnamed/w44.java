/*
 * Seven constants naming content kinds, declared with PRE_COMP first and UNKNOWN last.
 */
package unnamed;

public enum w44 {

  PRE_COMP,
  SOLID,
  IMAGE,
  NULL,
  SHAPE,
  TEXT,
  UNKNOWN;
}
