/*
 * Callback interface for reporting expanded, collapsed or idle state changes.
 */
package com.lanberia.library_ui.recyclerview.nestrecyclerview.nestrecyclerview;

public interface ChangeListener {
  enum State {
    EXPANDED,
    COLLAPSED,
    IDLE
  }

  void onStateChanged(State state);
}
