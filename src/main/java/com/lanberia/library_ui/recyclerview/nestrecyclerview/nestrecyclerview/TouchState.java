package com.lanberia.library_ui.recyclerview.nestrecyclerview.nestrecyclerview;

/**
 * listen child or parent on touch.
 */
 public
enum TouchState {
  /**
   * Which side of a nested scroll handles the current touch; DEF means neither side has taken it.
   */
  PARENT,
  CHILD,
  DEF;
}
