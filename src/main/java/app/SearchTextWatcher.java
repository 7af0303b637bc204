/*
 * Filters the fragment's adapter after every edit of the search field, so the list narrows while
 * typing and widens again when text is deleted.
 */
package app;

import android.text.Editable;
import android.text.TextWatcher;

import com.md.linkplayer.FirstFragment;

/**
 * Narrows the list to the links whose name holds the typed text.
 */
public class SearchTextWatcher implements TextWatcher {
    public final FirstFragment fragment;

    public SearchTextWatcher(FirstFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the finished text matters, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.videoAdapter.filter(s.toString());
    }
}
