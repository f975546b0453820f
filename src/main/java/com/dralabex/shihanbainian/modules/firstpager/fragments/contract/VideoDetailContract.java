/*
 * Pairs a video-detail screen with its presenter. The presenter's request methods (detail,
 * comments, vote, collect, remove collect, comment) each have a matching View callback, and
 * showMessage and showError cover other outcomes. onStart is empty, so nothing is requested until
 * a caller invokes one of the abstract methods.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.CommentBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoDetailBean;

public interface VideoDetailContract {

    interface View extends BaseView {
        /**
         * The partner state travels as a string beside the detail data rather than inside it.
         */
        void showVideoDetail(VideoDetailBean.DataBean bean, String isPartner);

        void showVideoComment(CommentBean.DataBean dataBean);

        void voteOneSuccess();

        void showCollectSuccess();

        void showRemoveCollectSuccess();

        /**
         * "0" when the comment was posted, "1" when it was refused.
         */
        void showCommentResult(String result);

        void showMessage(String message);

        void showError(String message);
    }

    abstract class Presenter extends BasePresenter<VideoDetailContract.View> {
        public abstract void getVideoDetail(String id);

        /**
         * Page and size are passed as strings, so the implementing presenter decides how to format
         * them.
         */
        public abstract void getVideoComments(String id, String page, String size);

        public abstract void postVoteAddOne(String videoId);

        public abstract void collectVideo(String id);

        public abstract void removeCollect(String id);

        public abstract void addVideoComment(String id, String comment);

        /**
         * The View declares no callback for this request, so a screen gets no success signal for
         * it.
         */
        public abstract void playNumAdd(String id);

        @Override
        public void onStart() {
        }
    }
}
