/*
 * Queries the package manager for installed packages with no flags and stores the list on the home
 * activity, replacing any earlier list.
 */
package com.cyrano.tvlauncher;

class InstalledPackagesLoader implements Runnable {
    private final HomeActivity activity;

    InstalledPackagesLoader(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.installedPackages = activity.getPackageManager().getInstalledPackages(0);
    }
}
