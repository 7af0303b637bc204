/*
 * Closes the soft keyboard when the search field loses focus. Its static hideKeyboard is shared
 * with SearchEditorActionListener, which calls it after a search.
 */
package app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.md.linkplayer.FirstFragment;

/**
 * Leaving the search field closes the keyboard.
 */
public class SearchFocusListener implements View.OnFocusChangeListener {
    public final FirstFragment fragment;

    public SearchFocusListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
    }

    /**
     * Asks the input method service to hide a keyboard shown for the view's window, which it finds
     * through the view's window token.
     */
    static void hideKeyboard(View view) {
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
