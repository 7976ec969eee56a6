/* Stand-in for Rong IM's io.rong.imkit.fragment.UriFragment (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A fragment told what to show by a uri; the uri is kept in the arguments, so it outlives a
 * recreation. Set it before the fragment is added; without one (a fragment declared in a layout)
 * it is the uri of the hosting activity's intent.
 */
public abstract class UriFragment extends Fragment {
    private static final String ARG_URI = "rong_uri";

    public void setUri(Uri uri) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putParcelable(ARG_URI, uri);
        setArguments(args);
    }

    public Uri getUri() {
        if (getArguments() != null) return getArguments().getParcelable(ARG_URI);
        return getActivity() == null ? null : getActivity().getIntent().getData();
    }
}
