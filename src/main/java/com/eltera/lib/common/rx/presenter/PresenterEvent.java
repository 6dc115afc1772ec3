package com.eltera.lib.common.rx.presenter;

/**
 * Lifecycle events that can occur for a Presenter object.
 */
public enum  PresenterEvent {
  /**
   * RxUtils maps each value to an ending event, so adding a value needs a case there.
   */
  CREATE, RESUME, PAUSE, DESTROY;
}
