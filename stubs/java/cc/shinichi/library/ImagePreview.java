// Stand-in for the unserved BigImageViewPager (cc.shinichi.library): full-screen image preview, a Dialog with a ViewPager of ImageViews loaded by Glide, and a download button that saves the current picture into the folder name under external storage; the progress layout (R.layout.sh_default_progress_layout, ids sh_progress_view and sh_progress_text) shows over each page until its image is loaded.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {

    public static final int PROGRESS_THEME_CIRCLE_TEXT = R.layout.sh_default_progress_layout;

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private boolean enableClickClose = true;
    private boolean showIndicator = true;
    private int errorPlaceHolder;
    private OnBigImagePageChangeListener bigImagePageChangeListener;
    private int progressLayoutId;
    private OnOriginProgressListener progressListener;
    private String folderName = "Download";
    private boolean showDownButton;
    private int downIconResId;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    /**
     * The load strategy is ignored in this stub, while the library uses it to choose between
     * thumbnail and original images.
     */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    /**
     * Ignored here; the library uses this duration for its zoom animation.
     */
    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    /**
     * Ignored here, so the preview can never be dragged closed, unlike in the library.
     */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    /**
     * Ignored here; this stub never adds a close button, unlike the library.
     */
    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        return this;
    }

    public ImagePreview setCloseIconResId(int closeIconResId) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setDownIconResId(int downIconResId) {
        this.downIconResId = downIconResId;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        this.bigImagePageChangeListener = listener;
        return this;
    }

    public ImagePreview setProgressLayoutId(int progressLayoutId, OnOriginProgressListener listener) {
        this.progressLayoutId = progressLayoutId;
        this.progressListener = listener;
        return this;
    }

    /**
     * Shows a Dialog built in code, while the library opens its own preview activity; the progress
     * listener here also gets only 0 and 100, never the running percentages the library reports
     * while an original image downloads.
     */
    public void start() {
        final List<String> images = new ArrayList<>(imageList);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(0, 48, 0, 0);
        indicator.setVisibility(showIndicator && images.size() > 1 ? View.VISIBLE : View.GONE);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        if (showDownButton) {
            ImageView down = new ImageView(context);
            down.setImageResource(downIconResId);
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);
            root.addView(down, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(images.get(viewPager.getCurrentItem()));
                }
            });
        }

        final List<View> pages = new ArrayList<>();
        for (String url : images) {
            pages.add(createPage(dialog, url));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (bigImagePageChangeListener != null) {
                    bigImagePageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
                if (bigImagePageChangeListener != null) {
                    bigImagePageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (bigImagePageChangeListener != null) {
                    bigImagePageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        int current = Math.max(0, Math.min(index, images.size() - 1));
        viewPager.setCurrentItem(current, false);
        indicator.setText((current + 1) + "/" + images.size());
        dialog.setContentView(root);
        dialog.show();
    }

    /** Copies the picture's bytes (fetched by Glide) into folderName on external storage. */
    private void save(final String url) {
        final Context appContext = context.getApplicationContext();
        Glide.with(appContext).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                File folder = new File(Environment.getExternalStorageDirectory(), folderName);
                String name = url.substring(url.lastIndexOf('/') + 1);
                File file = new File(folder, name.isEmpty() ? System.currentTimeMillis() + ".jpg" : name);
                try {
                    folder.mkdirs();
                    Files.copy(resource.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    Toast.makeText(appContext, "图片已保存至" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private View createPage(final Dialog dialog, String url) {
        FrameLayout page = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (enableClickClose) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        final View progressView = progressLayoutId != 0
                ? LayoutInflater.from(context).inflate(progressLayoutId, page, false) : null;
        if (progressView != null) {
            page.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (progressListener != null) {
                progressListener.progress(progressView, 0);
            }
        }
        Glide.with(context).load(url).error(errorPlaceHolder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadEnded(progressView, false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadEnded(progressView, true);
                return false;
            }
        }).into(imageView);
        return page;
    }

    private void loadEnded(View progressView, boolean loaded) {
        if (progressView == null) {
            return;
        }
        if (progressListener != null) {
            if (loaded) {
                progressListener.progress(progressView, 100);
            }
            progressListener.finish(progressView);
        }
        progressView.setVisibility(View.GONE);
    }

    /**
     * Only Default exists here; the library also offers other strategies, such as always loading
     * the thumbnail or always loading the original.
     */
    public enum LoadStrategy {
        Default
    }
}
