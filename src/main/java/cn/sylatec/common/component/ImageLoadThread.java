/*
 * Worker thread that performs one AsyncImageLoader fetch by calling its fetchAndPost.
 */
package cn.sylatec.common.component;

class ImageLoadThread extends Thread {
	final AsyncImageLoader owner;

	ImageLoadThread(AsyncImageLoader asyncImageLoader) {
		this.owner = asyncImageLoader;
	}

	@Override
	public void run() {
		this.owner.fetchAndPost();
	}
}
