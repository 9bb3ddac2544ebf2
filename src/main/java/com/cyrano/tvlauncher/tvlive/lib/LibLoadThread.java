/*
 * Thread that resolves the library path from the owner's configured name, stores it on the owner,
 * then sends message 1005 to the owner's handler.
 */
package com.cyrano.tvlauncher.tvlive.lib;

class LibLoadThread extends Thread {
	final LibImp owner;

	LibLoadThread(LibImp owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		super.run();
		try {
			owner.setLibPath(owner.findLibPath(owner.config.libName));
			owner.handler.sendEmptyMessage(1005);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
