// Stand-in for the unserved BigImageViewPager (cc.shinichi.library): loading progress of one image, given with the progress layout.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View parentView, int progress);

    void finish(View parentView);
}
