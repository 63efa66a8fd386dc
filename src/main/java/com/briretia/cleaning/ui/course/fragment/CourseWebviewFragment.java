/*
 * Shows a course's HTML content in a web view, together with an optional row for an attached file.
 * onInitView loads a page holding only the shared head, registers the image JavaScript bridge
 * under "imagelistner" and sets up the file button. setContent reloads the page with a given body.
 * setFileUrl shows or hides the file row and picks the button's label according to whether the
 * file is already in the download folder. Both setters use the bound views, and the button's
 * action depends on the fields that setFileUrl fills.
 */
package com.briretia.cleaning.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.webview.GoogleWebview;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.ui.common.ImgJavaScriptInterface;
import com.briretia.cleaning.util.FilesNewUtls;
import com.briretia.cleaning.util.file.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程WebView fragment
 */
public class CourseWebviewFragment extends BaseFragment {

    @BindView(R.id.web_view)
    GoogleWebview webView;
    @BindView(R.id.down_tv)
    TextView downTv;
    @BindView(R.id.down_btn)
    TextView downBtn;
    @BindView(R.id.ll_down_url)
    LinearLayout llDownUrl;

    /**
     * Last path segment of downUrl, shown in downTv; if downUrl has no slash, it keeps its
     * previous value.
     */
    String filename;
    /**
     * Local path in the download folder where the attached file is expected.
     */
    String fileUrl;
    String downUrl;

    public static CourseWebviewFragment newInstance() {
        CourseWebviewFragment fragment = new CourseWebviewFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.project_fragment_webview;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // The head fixes the viewport to the device width with zoom off, and makes images and
        // paragraphs full width with no margins.
        String contentHead = "<head>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>"
                + "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>"
                + "<meta charset='utf-8'>"
                + "<meta name='apple-mobile-web-app-capable' content='yes'>"
                + "<meta name='apple-touch-fullscreen' content='yes'>"
                + "<meta name='apple-mobile-web-app-status-bar-style' content='black'>"
                + "<meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'>"
                + "<style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>";

        webView.loadDataWithBaseURL(null, contentHead, "text/html", "utf-8", null);

        webView.addJavascriptInterface(new ImgJavaScriptInterface(mContext), "imagelistner");

        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label acts as its state: the download label set by setFileUrl when
                // no local copy exists downloads downUrl, and any other label opens the local file
                // at fileUrl.
                if (downBtn.getText().toString().equals("立即下载")) {
                    List<String> listUrl = new ArrayList<>();
                    listUrl.add(downUrl);

                    mContext.downloadFileList(listUrl);
                } else {
                    mContext.openPDFInNative(mContext, fileUrl);
                }
            }
        });
    }

    public void setContent(String content) {
        String contentHead = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>";

        // Null or empty content loads a page holding only the head.
        if (StringUtil.isNullOrEmpty(content)) {
            content = "";
        }

        webView.loadDataWithBaseURL(null, contentHead + content, "text/html", "utf-8", null);
    }

    public void setFileUrl(String downUrl) {
        this.downUrl = downUrl;

        if (!StringUtil.isNullOrEmpty(downUrl)) {
            llDownUrl.setVisibility(View.VISIBLE);

            // For example, "files/docs/report.pdf" gives the filename report.pdf; without a slash,
            // neither filename nor downTv is updated.
            if (downUrl.contains("/")) {
                List<String> listSplit = StringUtil.getListSplit(downUrl, "/");
                if (listSplit.size() > 0) {
                    filename = listSplit.get(listSplit.size()-1);
                    downTv.setText(filename);
                }
            }

            fileUrl = FilesNewUtls.getFileDownFile().getAbsolutePath() + "/" + filename;

            // Whether the file already exists at fileUrl decides whether the button downloads it
            // or opens it.
            if (!FileUtils.checkFilePathExists(fileUrl)) {
                downBtn.setText("立即下载");
            } else {
                downBtn.setText("立即打开");
            }
        } else {
            // With no file URL, the whole file row is hidden.
            llDownUrl.setVisibility(View.GONE);
        }
    }
}
