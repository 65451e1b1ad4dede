/*
 * Builder plus headless fragment. request() first checks the manifest, then filters out
 * permissions already held, and hands the missing ones to a PermissionFragment added through the
 * activity's fragment manager. The fragment asks the system in onCreate. In
 * onRequestPermissionsResult it re-checks every permission, then either asks again or reports to
 * the callback and removes itself.
 */
package com.pririlix.sheshidu.Jurisdiction;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pririlix.sheshidu.Utils.OnPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions in one chain: XXPermissions.with(activity).permission(...).request(callback).
 * Every permission asked for must be declared in the manifest (else ManifestRegisterException).
 * Permissions already held are reported at once. Otherwise the system dialog is shown; the callback
 * gets the granted ones (isAll when nothing is missing) and the denied ones, with quick = true when
 * some are denied for good ("don't ask again"). With constantRequest() a denial that is not for
 * good asks again until the user grants or refuses for good.
 */
public final class XXPermissions {

    private static final String FRAGMENT_TAG = "XXPermissions";

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    /**
     * Copied into the fragment's arguments at request time, so calling constantRequest() after
     * request() has no effect.
     */
    private boolean constant;

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    /** Keeps asking after a denial, until granted or denied for good. */
    public XXPermissions constantRequest() {
        constant = true;
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        // The manifest check runs first, so an undeclared permission throws even when everything
        // is already held.
        checkManifest();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        // When nothing is missing, no fragment is added and the callback runs synchronously with
        // the full list.
        if (missing.isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        // Only the missing permissions are asked for, while "all" lets the result report those
        // already held. Example: with CAMERA held and RECORD_AUDIO missing, the system asks only
        // for RECORD_AUDIO, and granting it reports both with isAll true.
        args.putStringArrayList("permissions", new ArrayList<>(missing));
        args.putStringArrayList("all", new ArrayList<>(permissions));
        args.putBoolean("constant", constant);
        fragment.setArguments(args);
        // The callback is a plain field, not in the arguments, so a fragment re-created by the
        // system arrives without it.
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private boolean isGranted(String permission) {
        // Below API 23 permissions are granted at install time, so they count as held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void checkManifest() {
        List<String> declared;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none, and that empty case
            // throws without a permission name.
            declared = info.requestedPermissions == null ? new ArrayList<String>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new ManifestRegisterException(null);
        }
        if (declared.isEmpty()) {
            throw new ManifestRegisterException(null);
        }
        for (String permission : permissions) {
            if (!declared.contains(permission)) {
                throw new ManifestRegisterException(permission);
            }
        }
    }

    /** Headless fragment that asks the system and receives the answer. */
    public static class PermissionFragment extends Fragment {

        /**
         * Answers carrying any other request code are ignored.
         */
        private static final int REQUEST_CODE = 0x5850;

        OnPermission callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system without its callback: nothing left to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> missing = requireArguments().getStringArrayList("permissions");
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            Activity activity = requireActivity();
            Bundle args = requireArguments();
            List<String> all = args.getStringArrayList("all");
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Every permission in "all" is checked again instead of reading grantResults, so
            // permissions held before the request are reported as granted too.
            for (String permission : all) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                finish();
                callback.hasPermission(granted, true);
                return;
            }
            // A denied permission with no rationale to show counts as denied for good; one such
            // permission makes forGood true for the whole denied list.
            boolean forGood = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    forGood = true;
                }
            }
            // In constant mode, with nothing denied for good, only the denied ones are asked for
            // again; the fragment and callback stay in place.
            if (args.getBoolean("constant") && !forGood) {
                requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
                return;
            }
            // The callback is kept locally because finish() clears the field before reporting.
            OnPermission result = callback;
            finish();
            // On a partial grant, the granted list is reported first with isAll false, and the
            // denied list follows.
            if (!granted.isEmpty()) {
                result.hasPermission(granted, false);
            }
            result.noPermission(denied, forGood);
        }

        private void finish() {
            // Clearing the callback makes any later result for this fragment return early.
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
