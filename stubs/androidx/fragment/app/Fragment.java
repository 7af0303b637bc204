// Stand-in for androidx.fragment.app.Fragment, on the framework's android.app.Fragment: L and Z
// are onCreateView and onViewCreated.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void Z(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Z(view, savedInstanceState);
    }

    public Context l() {
        return getContext();
    }

    public Activity i() {
        return getActivity();
    }

    public void p0(Intent intent) {
        startActivity(intent);
    }

    public String w(int resId) {
        return getString(resId);
    }
}
