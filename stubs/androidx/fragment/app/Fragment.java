/*
 * Stand-in for AndroidX Fragment (served only as an AAR). It is built on android-all's own
 * fragments: each Fragment has a host android.app.DialogFragment that the platform's
 * FragmentManager adds, replaces, pops and runs through its lifecycle, and that hands every
 * lifecycle call on to the Fragment. A plain fragment's host never shows a dialog.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;

public class Fragment implements ViewModelStoreOwner {
    final Host host = new Host(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final List<ResultRequest<?, ?>> resultRequests = new ArrayList<>();

    public Fragment() {
    }

    /** The Fragment a platform fragment hosts, or null for any other fragment. */
    static Fragment of(android.app.Fragment fragment) {
        return fragment instanceof Host ? ((Host) fragment).owner : null;
    }

    // What the app calls.

    public final FragmentActivity getActivity() {
        return (FragmentActivity) host.getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return host.getContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Bundle getArguments() {
        return host.getArguments();
    }

    public void setArguments(Bundle args) {
        host.setArguments(args);
    }

    public View getView() {
        return host.getView();
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public final FragmentManager getFragmentManager() {
        return FragmentManager.of(host.getFragmentManager());
    }

    public final FragmentManager getParentFragmentManager() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final FragmentManager getChildFragmentManager() {
        return FragmentManager.of(host.getChildFragmentManager());
    }

    public final Fragment getParentFragment() {
        return of(host.getParentFragment());
    }

    public final String getTag() {
        return host.getTag();
    }

    public final int getId() {
        return host.getId();
    }

    public final boolean isAdded() {
        return host.isAdded();
    }

    public final boolean isDetached() {
        return host.isDetached();
    }

    public final boolean isRemoving() {
        return host.isRemoving();
    }

    public final boolean isResumed() {
        return host.isResumed();
    }

    public final boolean isVisible() {
        return host.isVisible();
    }

    public final boolean isHidden() {
        return host.isHidden();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return host.getLayoutInflater();
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        host.setHasOptionsMenu(hasMenu);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        host.requestPermissions(permissions, requestCode);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Starts what the contract describes when the launcher is launched, and hands the parsed result
     * to the callback. Must be called before the fragment is created, as a field initializer does.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        ResultRequest<I, O> request = new ResultRequest<>(this, 0xF000 + resultRequests.size(), contract, callback);
        resultRequests.add(request);
        return request;
    }

    // What the app overrides; the host calls them in the platform's lifecycle order.

    public void onAttach(Context context) {
        if (context instanceof android.app.Activity) {
            onAttach((android.app.Activity) context);
        }
    }

    /** The older form, called from onAttach(Context) when the context is an activity. */
    public void onAttach(android.app.Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (getTag() != null ? " tag=" + getTag() : "") + "}";
    }

    /** A launcher registered by registerForActivityResult. */
    static final class ResultRequest<I, O> extends ActivityResultLauncher<I> {
        final Fragment fragment;
        final int requestCode;
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        ResultRequest(Fragment fragment, int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.fragment = fragment;
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input) {
            Intent intent = contract.createIntent(fragment.requireContext(), input);
            if (intent == null) {
                callback.onActivityResult(contract.parseResult(Activity.RESULT_OK, null));
            } else if (ActivityResultContracts.RequestPermission.ACTION.equals(intent.getAction())) {
                fragment.requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS), requestCode);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public void unregister() {
            fragment.resultRequests.remove(this);
        }
    }

    /** The platform fragment that runs this Fragment. */
    public static class Host extends android.app.DialogFragment {
        final Fragment owner;

        public Host() {
            this(new Fragment());
        }

        Host(Fragment owner) {
            this.owner = owner;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            owner.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (!(owner instanceof DialogFragment)) {
                setShowsDialog(false);
            }
            owner.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return owner instanceof DialogFragment
                    ? ((DialogFragment) owner).onCreateDialog(savedInstanceState)
                    : super.onCreateDialog(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            owner.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            owner.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            owner.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.onResume();
        }

        @Override
        public void onPause() {
            owner.onPause();
            super.onPause();
        }

        @Override
        public void onStop() {
            owner.onStop();
            super.onStop();
        }

        @Override
        public void onDestroyView() {
            owner.onDestroyView();
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            owner.onDestroy();
            owner.viewModelStore.clear();
            super.onDestroy();
        }

        @Override
        public void onDetach() {
            owner.onDetach();
            super.onDetach();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            owner.onSaveInstanceState(outState);
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            owner.onHiddenChanged(hidden);
        }

        @Override
        public void onDismiss(android.content.DialogInterface dialog) {
            super.onDismiss(dialog);
            if (owner instanceof DialogFragment) {
                ((DialogFragment) owner).onDismiss(dialog);
            }
        }

        @Override
        public void onCancel(android.content.DialogInterface dialog) {
            super.onCancel(dialog);
            if (owner instanceof DialogFragment) {
                ((DialogFragment) owner).onCancel(dialog);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            for (ResultRequest<?, ?> request : owner.resultRequests) {
                if (request.requestCode == requestCode) {
                    deliver(request, resultCode, data);
                    return;
                }
            }
            owner.onActivityResult(requestCode, resultCode, data);
        }

        private static <I, O> void deliver(ResultRequest<I, O> request, int resultCode, Intent data) {
            request.callback.onActivityResult(request.contract.parseResult(resultCode, data));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (ResultRequest<?, ?> request : owner.resultRequests) {
                if (request.requestCode == requestCode) {
                    deliver(request, Activity.RESULT_OK, new Intent()
                            .putExtra(ActivityResultContracts.RequestPermission.EXTRA_GRANT_RESULTS, grantResults));
                    return;
                }
            }
            owner.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
