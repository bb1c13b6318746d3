package lib.app.base.arch.mvp;

/**
 * Marks a screen that a presenter reports to.
 */
public interface BaseView {
}
