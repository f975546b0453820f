/*
 * Drives the video detail screen: it loads a video and its comments, and posts votes, favorites,
 * comments and play-count updates. Each method builds one RetrofitUtil call, passes it to
 * toSubscribe with a success handler that checks the reply and calls one mView method, then hands
 * the Disposable to mRxManager. The methods keep no fields of their own, so no call order is
 * required between them. mView must be set before any reply arrives.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.CommentBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoDetailBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VoteVideoBean;
import com.dralabex.shihanbainian.utils.Utils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VideoDetailPresenter extends VideoDetailContract.Presenter {
    @Override
    public void getVideoDetail(String id) {
        // The detail URL embeds the id, so id "42" requests the path ending in detail/id_42.html.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getVideoDetail("https://sapi.store.example/1/video/detail/id_" + id + ".html")
                , new Consumer<VideoDetailBean>() {
                    @Override
                    public void accept(@NonNull VideoDetailBean bean) throws Exception {
                        // When data is present, the view also gets getArgs().getIs_partner(); a
                        // reply without data but with code "6001" shows its message, and any other
                        // reply without data is ignored.
                        if (bean != null && bean.getData() != null) {
                            mView.showVideoDetail(bean.getData(), bean.getArgs().getIs_partner());
                        } else if ("6001".equals(bean.getCode())) {
                            mView.showError(bean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    // The override only calls the base handler, so a failed detail request
                    // produces no view call.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void getVideoComments(String id, String page, String size) {
        // Paging goes into the path as page-size, so page "2" and size "10" end the URL in
        // /2-10.html.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCommentList("https://sapi.store.example/1/video/comment_list/video_id_" + id + "/" + page + "-" + size + ".html")
                , new Consumer<CommentBean>() {
                    @Override
                    public void accept(@NonNull CommentBean bean) throws Exception {
                        // Comments reach the view only when the reply has data; otherwise the view
                        // receives nothing.
                        if (bean != null && bean.getData() != null) {
                            mView.showVideoComment(bean.getData());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void postVoteAddOne(String videoId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().postVoteAddOne(videoId)
                , new Consumer<VoteVideoBean>() {
                    @Override
                    public void accept(@NonNull VoteVideoBean bean) throws Exception {
                        // Code "0" confirms the vote; any other code passes the server's message
                        // to showMessage, so a rejected vote is still reported.
                        if ("0".equals(bean.getCode())) {
                            mView.voteOneSuccess();
                        } else {
                            mView.showMessage(bean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void collectVideo(String id) {
        // The first argument is Utils.getTimeStamp() as text; removeCollect instead builds its own
        // from the clock in seconds.
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().addFavorite(String.valueOf(Utils.getTimeStamp()), id, "5"),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        // Success is judged by getMsg equal to "success"; other messages give no
                        // view call.
                        if ("success".equals(bean.getMsg())) {
                            mView.showCollectSuccess();
                        }

                    }
                },
                new ThrowableConsumer()
        );
        mRxManager.add(disposable);
    }

    @Override
    public void removeCollect(String id) {
        // Dividing milliseconds by 1000 truncates to whole seconds, so 5,999 ms gives 5.
        long timeStamp = System.currentTimeMillis() / 1000;
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().removeFavorite(String.valueOf(timeStamp), id, "5"),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        if ("success".equals(bean.getMsg())) {
                            mView.showRemoveCollectSuccess();
                        }
                    }
                },
                new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                    }
                }
        );
        mRxManager.add(disposable);
    }

    @Override
    public void addVideoComment(String id, String comment) {
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().addVideoComment(id, comment),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        // The result is reported as "0" for code "0" and as "1" for any other
                        // code, so the view hears back whenever a reply arrives; request errors
                        // give no view call.
                        if ("0".equals(bean.getCode())) {
                            mView.showCommentResult("0");
                        }else{
                            mView.showCommentResult("1");
                        }

                    }
                },
                new ThrowableConsumer()
        );
        mRxManager.add(disposable);
    }

    @Override
    public void playNumAdd(String id) {
        // Nothing is reported to the view for this request: the reply is received but no mView
        // method follows, and errors go to ThrowableConsumer.
        Disposable disposable = toSubscribe(
                RetrofitUtil.getInstance().playNumAdd(id),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        if ("0".equals(bean.getCode())) {

                        }
                    }
                },
                new ThrowableConsumer()
        );
        mRxManager.add(disposable);
    }
}
