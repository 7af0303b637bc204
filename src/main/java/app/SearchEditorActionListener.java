/*
 * Handles the search field's keyboard action. On the search action it filters the fragment's
 * adapter by the field's current text, then hides the keyboard through the static helper in
 * SearchFocusListener.
 */
package app;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.md.linkplayer.FirstFragment;

/**
 * The keyboard's search action searches for the field's text and closes the keyboard.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final FirstFragment fragment;

    public SearchEditorActionListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves every other action unconsumed, so the text view handles it as
        // usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        fragment.videoAdapter.filter(view.getText().toString());
        SearchFocusListener.hideKeyboard(view);
        return true;
    }
}
