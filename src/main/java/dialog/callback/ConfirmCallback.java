/*
 * A single hook for a dialog's confirm action, with no argument and no result.
 */
package dialog.callback;

/**
 * Told when the user confirms a dialog (delete a fence, download an offline map).
 */
public interface ConfirmCallback {
    void onConfirm();
}
