/*
 * Central navigation helper: each static method builds an explicit Intent for one screen, attaches
 * its extras under fixed string keys, and hands it to startShareFloatActivity or, when a result is
 * wanted, to startShareFloatActivityForResult. Many launches are wrapped in PermissionLoginUtil's
 * "LOGIN" check and run only from its granted callback, and some add a PermissionLevelUtil level
 * check on top. The two reader launches go through PermissionManager for storage and phone-state
 * permissions, but they open the reader whichever way that request ends. startReadActivity is the
 * main router: it chooses between the local reader, a document import, the web-backed reader and
 * search results. It decides from the book's content type, its stored chapter count and its load
 * mode. The class has no fields, so shared data moves only through intent extras, the
 * BookRepository singleton and DataHolder.
 */
package com.belrivo.book.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.belrivo.book.PageView.BookView.BookChapterBayListActivity;
import com.belrivo.book.PageView.BookView.BookChapterListActivity;
import com.belrivo.book.PageView.BookView.BookDetailViewActivity;
import com.belrivo.book.PageView.BookView.BookHistoryListActivity;
import com.belrivo.book.PageView.ReChargeActivity;
import com.belrivo.book.PageView.ReChargeVipActivity;
import com.belrivo.book.PageView.SplashAdActivity;
import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.PageView.User.UserAccountDetailActivity;
import com.belrivo.book.PageView.User.UserActionLogCommentsDetailActivity;
import com.belrivo.book.PageView.User.UserActionLogDetailActivityNew;
import com.belrivo.book.PageView.User.UserActionLogWriteActivity;
import com.belrivo.book.PageView.User.UserChatMsgListActivity;
import com.belrivo.book.PageView.User.UserCustomizeBookActivity;
import com.belrivo.book.PageView.User.UserEditProfileActivity;
import com.belrivo.book.PageView.User.UserFansListActivity;
import com.belrivo.book.PageView.User.UserFolderCommentsDetailActivity;
import com.belrivo.book.PageView.User.UserInterestListActivity;
import com.belrivo.book.PageView.User.UserLogAcctListActivity;
import com.belrivo.book.PageView.User.UserMessageListActivity;
import com.belrivo.book.PageView.User.UserRegisterViewActivity;
import com.belrivo.book.PageView.User.UserSpaceDetailActivity;
import com.belrivo.book.PageView.bookfolder.ShelfFolderDetailActivity;
import com.belrivo.book.PageView.bookrack.BookRackImportActivity1;
import com.belrivo.book.PageView.bookrack.BookRackSelectorActivity;
import com.belrivo.book.PageView.bookrack.BookRackSendActivity;
import com.belrivo.book.PageView.bookrack.BookRackWifiActivity;
import com.belrivo.book.PageView.bookstack.BookStackActivity;
import com.belrivo.book.PageView.read.ListenerBookActivity;
import com.belrivo.book.PageView.read.UUBookReaderActivity;
import com.belrivo.book.PageView.search.SearchActivity;
import com.belrivo.book.PageView.search.SearchResultActivity;
import com.belrivo.book.PageView.webview.UUPageWebViewActivity;
import com.belrivo.book.dialog.BookFolderSelectorDialog;
import com.belrivo.book.document.BookDocumentImportTask;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.UUWebPage;
import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.mvp.bean.UserInterest;
import com.belrivo.book.util.FileUtils;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.PermissionLevelUtil;
import com.belrivo.book.util.UserUtil.PermissionLoginUtil;
import com.belrivo.framework.dialog.DelayLoadDialog;
import com.belrivo.framework.utils.DataHolder;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.belrivo.framework.utils.permission.PermissionManager;
import com.panghaha.it.testchatdemo.activity.CameraActivity;
import com.galsanex.main.R;

import java.util.List;

public class UiKitUtil {
    /**
     * Passes exitFlag under the "ExitFlag" key, the same key that startHomeActivityExit sets to 1.
     * The value is forwarded untouched, so its meaning is decided by the login screen.
     */
    public static void startLoginActivity(Context context, int exitFlag) {
        Intent i = new Intent(context, UserRegisterViewActivity.class);
        i.putExtra("ExitFlag", exitFlag);
        startShareFloatActivity(context, i);
    }

    /**
     * Opens the same login screen as startLoginActivity, but carries grantKey under "GRANT_KEY"
     * instead of an exit flag. Neither variant sets both extras.
     */
    public static void startLoginActivityAndGrant(Context context, String grantKey) {
        Intent i = new Intent(context, UserRegisterViewActivity.class);
        i.putExtra("GRANT_KEY", grantKey);
        startShareFloatActivity(context, i);
    }

    /**
     * Opens the login screen with no extras and asks for a result, so the caller's
     * onActivityResult receives requestCode when that screen closes.
     */
    public static void startLoginActivityResult(Activity activity, int requestCode) {
        Intent i = new Intent(activity, UserRegisterViewActivity.class);
        startShareFloatActivityForResult(activity, i, requestCode);
    }

    public static void startSplashAdActivity(Context context) {
        startShareFloatActivity(context, new Intent(context, SplashAdActivity.class));
    }

    /**
     * position travels as "defaultPosition". Nothing here checks its range; the home screen reads
     * it as it is.
     */
    public static void startHomeActivity(Context context, int position) {
        Intent i = new Intent(context, HomePageActivity.class);
        i.putExtra("defaultPosition", position);
        startShareFloatActivity(context, i);
    }

    /**
     * Reuses the home screen with "ExitFlag" fixed at 1 and without a "defaultPosition" extra.
     */
    public static void startHomeActivityExit(Context context) {
        Intent i = new Intent(context, HomePageActivity.class);
        i.putExtra("ExitFlag", 1);
        startShareFloatActivity(context, i);
    }

    /**
     * The book goes under "recommendBooksBean", the same key that startListenerActivity uses for
     * its copy of the bean.
     */
    public static void startChapterListActivity(Context context, CollBookBean bookBean) {
        Intent i = new Intent(context, BookChapterListActivity.class);
        i.putExtra("recommendBooksBean", bookBean);
        startShareFloatActivity(context, i);
    }

    /**
     * The account screen opens only from the granted callback of the "LOGIN" check. The denied
     * callback is empty, so a refused check leaves the user on the current screen. position is
     * captured by the anonymous listener and sent as "pos".
     */
    public static void startUserAccountDetailActivity(final Context context, int position) {
        PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent i = new Intent(context, UserAccountDetailActivity.class);
                i.putExtra("pos", position);
                startShareFloatActivity(context, i);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        });
    }

    /**
     * Routes a book to a screen by its content type. A null type or "A" opens the reader at
     * chapterPos. "LT" or "LE" open the reader if the repository already holds chapters for the
     * book id. Otherwise the file at the book's path is imported first. Without a file, the user
     * gets a toast when showExitToast is true, or search results when it is false. Any other type
     * is decided by load mode. collBookBean must not be null, because getContenttype is called on
     * it first.
     */
    public static void startReadActivity(Context activity, final CollBookBean collBookBean, final int chapterPos, boolean showExitToast) {

        // A null content type is caught here first, so the later equals calls never run on null.
        if (collBookBean.getContenttype() == null || collBookBean.getContenttype().equals("A")) {
            startUUBookReadActivity(activity, collBookBean, chapterPos);
        } else if (collBookBean.getContenttype() != null && (collBookBean.getContenttype().equals("LT") || collBookBean.getContenttype().equals("LE"))) {
            // A positive count means the chapters are already stored and no import is needed. For
            // example, a count of 0 with an existing file goes to the import branch below.
            long chapterCount = BookRepository.getInstance().getChapterCount(collBookBean.getBookid());
            if (chapterCount > 0) {
                startUUBookReadActivity(activity, collBookBean, chapterPos);
            } else {
                if (FileUtils.existFile(collBookBean.getPath())) {
                    // The dialog is created before the task so both callbacks share it.
                    // setCancelable(false) keeps it on screen until onPostExecute dismisses it.
                    final DelayLoadDialog dialog = new DelayLoadDialog(activity);
                    new BookDocumentImportTask(activity, collBookBean.getPath(), new BookDocumentImportTask.ImportListener() {
                        @Override
                        public void onPreExecute(Context activity) {
                            dialog.setCancelable(false);
                            dialog.show();
                        }

                        @Override
                        public void onPostExecute(Context activity, List<CollBookBean> beanList) {
                            dialog.dismiss();
                            if (beanList != null && beanList.size() > 0) {
                                // The reader opens on the first imported bean at chapter 0, not on
                                // collBookBean at chapterPos. A null or empty list only dismisses
                                // the dialog and opens nothing.
                                startUUBookReadActivity(activity, beanList.get(0), 0);
                            }
                        }
                    }).execute();
                } else {
                    // Only the toast branch stops here; with showExitToast false, the book is
                    // handed to search results instead.
                    if (showExitToast) {
                        ToastUtils.show(activity, "书友本地导入书籍,无法打开！");
                    } else {
                        startSearchActivityResult(activity, collBookBean);
                    }
                }
            }
        } else {
            // Load mode 3 with, say, 12 stored chapters opens the reader at chapterPos. With 0
            // chapters it opens the web reader using the book's title, path and id.
            if (collBookBean.getLoadMode() == 3) {
                long chapterCount = BookRepository.getInstance().getChapterCount(collBookBean.getBookid());
                if (chapterCount > 0) {
                    startUUBookReadActivity(activity, collBookBean, chapterPos);
                } else {
                    startUUBookWebActivity(activity, collBookBean.getTitle(), collBookBean.getPath(), collBookBean.getBookid());
                }
            } else if (collBookBean.getLoadMode() == 2) {
                startUUBookWebActivity(activity, collBookBean.getTitle(), collBookBean.getPath(), collBookBean.getBookid());
            } else {
                // Any load mode other than 2 or 3 falls back to search results for this bean.
                startSearchActivityResult(activity, collBookBean);
            }
        }
    }

    /**
     * Asks for external-storage write and phone-state permissions, then opens the reader with the
     * book under "extra_book" and the chapter under "extra_chapter". Both callbacks build the same
     * intent, so the reader opens whether or not the permissions are granted. The trailing null is
     * handed to PermissionManager as is.
     */
    public static void startUUBookReadActivity(Context activity, CollBookBean collBookBean, int chapterPos) {
        PermissionManager.checkAndRequestPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent i = new Intent(activity, UUBookReaderActivity.class);
                i.putExtra("extra_book", collBookBean);
                i.putExtra("extra_chapter", chapterPos);
                startShareFloatActivity(activity, i);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Intent i = new Intent(activity, UUBookReaderActivity.class);
                i.putExtra("extra_book", collBookBean);
                i.putExtra("extra_chapter", chapterPos);
                startShareFloatActivity(activity, i);
            }
        }, null);
    }


    /**
     * Runs only after the "LOGIN" check is granted. It sends a copy of the bean whose chapters are
     * set to null, and it stores the original's chapter list in DataHolder under the book id. This
     * keeps the chapter list out of the intent extras, and it must be looked up by that id. The
     * activity is started with context.startActivity directly, which is all that
     * startShareFloatActivity does as well.
     */
    public static void startListenerActivity(final Context context, final CollBookBean collBookBean, int position, int pagePosition) {
        PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent intent = new Intent(context, ListenerBookActivity.class);
                CollBookBean bean = new CollBookBean(collBookBean);
                bean.setBookChapters(null);
                // The list is read from the original collBookBean, because the copy's chapters
                // were just set to null.
                DataHolder.getInstance().put(bean.getBookid(), collBookBean.getBookChapterList());
                intent.putExtra("recommendBooksBean", bean);
                intent.putExtra("position", position);
                intent.putExtra("pagePosition", pagePosition);
                context.startActivity(intent);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        });
    }

    /**
     * Opens the detail screen by id alone, under the "bookid" key.
     */
    public static void startBookDetailActivity(Context context, String bookId) {
        Intent i = new Intent(context, BookDetailViewActivity.class);
        i.putExtra("bookid", bookId);
        startShareFloatActivity(context, i);
    }

    /**
     * Dispatches on the shelf book's content type. "A" shows details by id. "LE" and "LT" go
     * through startReadActivity at chapter 0 with showExitToast false, so a missing local file
     * ends on search results. "N", "P" and "W" go straight to search. A null book, a null content
     * type or any other type opens nothing.
     */
    public static void startBookDetailActivity(Context context, ShelfBook shelfBook) {

        if (shelfBook == null || shelfBook.getContenttype() == null) return;
        if (shelfBook.getContenttype().equals("A")) {
            Intent i = new Intent(context, BookDetailViewActivity.class);
            i.putExtra("bookid", shelfBook.getBookid());
            startShareFloatActivity(context, i);
        } else if (shelfBook.getContenttype().equals("LE")) {
            startReadActivity(context, shelfBook.getCollBookBean(), 0, false);
        } else if (shelfBook.getContenttype().equals("LT")) {
            startReadActivity(context, shelfBook.getCollBookBean(), 0, false);
        } else if (shelfBook.getContenttype().equals("N")) {
            startSearchActivityResult(context, shelfBook.getCollBookBean());
        } else if (shelfBook.getContenttype().equals("P")) {
            startSearchActivityResult(context, shelfBook.getCollBookBean());
        } else if (shelfBook.getContenttype().equals("W")) {
            startSearchActivityResult(context, shelfBook.getCollBookBean());
        }

    }

    /**
     * Opens BookHistoryListActivity with no extras.
     */
    public static void startBookListActivity(Context context) {
        startShareFloatActivity(context, new Intent(context, BookHistoryListActivity.class));
    }

    public static void startBookImportActivity(Context context) {
        startShareFloatActivity(context, new Intent(context, BookRackImportActivity1.class));
    }

    /**
     * trackerId is stored unchanged under the "POST_URL" key.
     */
    public static void startBookSendActivity(Context context, String trackerId) {
        Intent i = new Intent(context, BookRackSendActivity.class);
        i.putExtra("POST_URL", trackerId);
        startShareFloatActivity(context, i);
    }

    /**
     * Uses the same permission request and the same fall-through on denial as
     * startUUBookReadActivity. Here, though, the reader gets "title", "url" and "bookId" extras
     * instead of a book bean, so the reader screen is opened with two different sets of extras.
     */
    public static void startUUBookWebActivity(Context context, String title, String url, String bookId) {
        PermissionManager.checkAndRequestPermission(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent i = new Intent(context, UUBookReaderActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", url)
                        .putExtra("bookId", bookId);
                startShareFloatActivity(context, i);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Intent i = new Intent(context, UUBookReaderActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", url)
                        .putExtra("bookId", bookId);
                startShareFloatActivity(context, i);
            }
        }, null);
    }


    /**
     * Wraps the arguments in a UUWebPage with an empty first argument and sends it as "PAGE".
     * loadMode is passed through without any check.
     */
    public static void startWebActivity(Context context, String title, String unique, int loadMode) {
        UUWebPage page = new UUWebPage("", title, unique, loadMode);
        startShareFloatActivity(context, new Intent(context, UUPageWebViewActivity.class).putExtra("PAGE", page));
    }

    /**
     * Behaves like the four-argument overload with loadMode fixed at 1.
     */
    public static void startWebActivity(Context context, String title, String unique) {
        UUWebPage page = new UUWebPage("", title, unique, 1);
        startShareFloatActivity(context, new Intent(context, UUPageWebViewActivity.class).putExtra("PAGE", page));
    }

    /**
     * Here the single string fills the first UUWebPage argument, which the other overloads leave
     * empty. The second and third arguments are empty and the mode is 1.
     */
    public static void startWebActivity(Context context, String unique) {
        UUWebPage page = new UUWebPage(unique, "", "", 1);
        startShareFloatActivity(context, new Intent(context, UUPageWebViewActivity.class).putExtra("PAGE", page));
    }

    /**
     * The recharge screen opens only after the "LOGIN" check is granted; denial does nothing.
     */
    public static void startReChargeActivity(final Context context) {
        PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent i = new Intent(context, ReChargeActivity.class);
                startShareFloatActivity(context, i);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        });
    }

    /**
     * Result variant: the VIP screen reports back to this activity through requestCode.
     */
    public static void startReChargeVipActivity(final Activity activity, final int requestCode) {
        PermissionLoginUtil.requestPermission(activity, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent i = new Intent(activity, ReChargeVipActivity.class);
                startShareFloatActivityForResult(activity, i, requestCode);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        });
    }

    /**
     * Fire-and-forget variant: no request code is given, so no result comes back.
     */
    public static void startReChargeVipActivity(final Activity activity) {
        PermissionLoginUtil.requestPermission(activity, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent i = new Intent(activity, ReChargeVipActivity.class);
                startShareFloatActivity(activity, i);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        });
    }

    public static void startWifiTransActivity(Activity activity) {
        startShareFloatActivity(activity, new Intent(activity, BookRackWifiActivity.class));
    }

    /**
     * Result variant of startReChargeActivity(Context). It takes an Activity because only an
     * Activity can receive onActivityResult.
     */
    public static void startReChargeActivity(final Activity activity, final int requestCode) {
        PermissionLoginUtil.requestPermission(activity, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent i = new Intent(activity, ReChargeActivity.class);
                startShareFloatActivityForResult(activity, i, requestCode);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        });
    }

    public static void startSearchActivity(Context context) {
        startShareFloatActivity(context, new Intent(context, SearchActivity.class));
    }

    /**
     * The bean goes under "SEARCH_KEY_BOOK". startReadActivity and startBookDetailActivity use
     * this method as their fallback when a book cannot be opened directly.
     */
    public static void startSearchActivityResult(Context context, CollBookBean collBookBean) {
        Intent i = new Intent(context, SearchResultActivity.class);
        i.putExtra("SEARCH_KEY_BOOK", collBookBean);
        startShareFloatActivity(context, i);
    }

    public static void startUserMessageListActivity(Context context) {
        startShareFloatActivity(context, new Intent(context, UserMessageListActivity.class));
    }

    /**
     * Requires the "LOGIN" check and then the level check with "2"; if the level check fails,
     * nothing opens here. The shelf book is attached only when it is non-null, so the write screen
     * can also open with no preselected book.
     */
    public static void startUserActionLogWriteActivity(final Context activity, final ShelfBook collBookBean) {
        PermissionLoginUtil.requestPermission(activity, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                if (PermissionLevelUtil.hasPermission(activity, "2", "功能未解锁，请升级用户等级！")) {
                    Intent i = new Intent(activity, UserActionLogWriteActivity.class);
                    if (collBookBean != null)
                        i.putExtra("selected-shelf-book", collBookBean);
                    startShareFloatActivity(activity, i);
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        });
    }

    /**
     * Always uses request code 10002, so the calling activity's onActivityResult must match that
     * literal value.
     */
    public static void startBookChapterBayListActivity(Activity activity, String bookId, String chapterId, String chapterName) {
        Intent i = new Intent(activity, BookChapterBayListActivity.class);
        i.putExtra("bookid", bookId);
        i.putExtra("chapterId", chapterId);
        i.putExtra("chapterName", chapterName);
        startShareFloatActivityForResult(activity, i, 10002);
    }


    /**
     * userId is a boxed Long, so Java picks the Serializable overload of putExtra. A null id is
     * stored as null instead of being unboxed.
     */
    public static void startUserInterestActivity(Context context, Long userId) {
        Intent i = new Intent(context, UserInterestListActivity.class);
        i.putExtra("userId", userId);
        startShareFloatActivity(context, i);
    }

    /**
     * Passes a whole folder under "folder". The overload below passes only a "dircode" string, so
     * the detail screen receives one or the other.
     */
    public static void startShelfFolderActivity(Context context, ShelfFolder folder) {
        Intent i = new Intent(context, ShelfFolderDetailActivity.class);
        i.putExtra("folder", folder);
        startShareFloatActivity(context, i);
    }

    public static void startShelfFolderActivity(Context context, String dircode) {
        Intent i = new Intent(context, ShelfFolderDetailActivity.class);
        i.putExtra("dircode", dircode);
        startShareFloatActivity(context, i);
    }

    public static void startUserSpaceDetailActivity(Context context, Long userId) {
        Intent i = new Intent(context, UserSpaceDetailActivity.class);
        i.putExtra("userId", userId);
        startShareFloatActivity(context, i);
    }

    public static void startUserFansListActivity(Context context, Long userId) {
        Intent i = new Intent(context, UserFansListActivity.class);
        i.putExtra("userId", userId);
        startShareFloatActivity(context, i);
    }

    /**
     * Needs the "LOGIN" check and then the level check with "5" before the chat screen opens with
     * the user under "user".
     */
    public static void startUserChatActivity(final Context activity, final UserInterest user) {
        PermissionLoginUtil.requestPermission(activity, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                if (PermissionLevelUtil.hasPermission(activity, "5", "功能未解锁，请升级用户等级！")) {
                    Intent i = new Intent(activity, UserChatMsgListActivity.class);
                    i.putExtra("user", user);
                    startShareFloatActivity(activity, i);
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        });
    }

    /**
     * Uses the fixed request code 10011, which the caller's onActivityResult must match.
     */
    public static void startCameraActivityForResult(Activity activity) {
        Intent i = new Intent(activity, CameraActivity.class);
        startShareFloatActivityForResult(activity, i, 10011);
    }


    /**
     * Comment type 0 opens the action-log comment screen, and any other value opens the folder
     * comment screen; for example, type 1 goes to UserFolderCommentsDetailActivity. Both screens
     * get the log under "userCommentLog". commentLog must not be null.
     */
    public static void startUserCommentsDetailActivity(Context context, UserCommentLog commentLog) {
        Intent i = null;
        if (commentLog.getCommentType() == 0) {
            i = new Intent(context, UserActionLogCommentsDetailActivity.class);
        } else {
            i = new Intent(context, UserFolderCommentsDetailActivity.class);
        }
        i.putExtra("userCommentLog", commentLog);
        startShareFloatActivity(context, i);
    }

    public static void startBookRackSelectorActivity(Activity context, int requestCode) {
        startShareFloatActivityForResult(context, new Intent(context, BookRackSelectorActivity.class), requestCode);
    }

    /**
     * The log goes to UserActionLogDetailActivityNew under the "actionLog" key.
     */
    public static void startUserActionLogDetailActivity(Context context, UserActionLog actionLog) {
        Intent i = new Intent(context, UserActionLogDetailActivityNew.class);
        i.putExtra("actionLog", actionLog);
        startShareFloatActivity(context, i);
    }

    /**
     * Opens only after the "LOGIN" check is granted; unlike the write and chat screens, there is
     * no level check.
     */
    public static void startUserCustomizeBookActivity(final Context activity) {
        PermissionLoginUtil.requestPermission(activity, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent i = new Intent(activity, UserCustomizeBookActivity.class);
                startShareFloatActivity(activity, i);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        });
    }

    /**
     * Gated on login and returns a result: the edit screen answers the caller through requestCode.
     */
    public static void startUserProfileEditActivity(final Activity activity, final int requestCode) {
        PermissionLoginUtil.requestPermission(activity, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent i = new Intent(activity, UserEditProfileActivity.class);
                startShareFloatActivityForResult(activity, i, requestCode);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        });
    }

    public static void startUserLogAcctListActivity(Activity activity) {
        startShareFloatActivity(activity, new Intent(activity, UserLogAcctListActivity.class));
    }

    /**
     * Opens the same screen as the overload above, but started for a result with requestCode.
     */
    public static void startUserLogAcctListActivity(Activity activity, int requestCode) {
        startShareFloatActivityForResult(activity, new Intent(activity, UserLogAcctListActivity.class), requestCode);
    }

    public static void startBookStackActivity(Activity activity) {
        startShareFloatActivity(activity, new Intent(activity, BookStackActivity.class));
    }


    /**
     * Unwraps the shelf book's CollBookBean and defers to the overload below. shelfBook must not
     * be null.
     */
    public static void addBookShelfCollection(final Context context, ShelfBook shelfBook, final BookFolderSelectorDialog.OnFolderChangeListener listener) {
        addBookShelfCollection(context, shelfBook.getCollBookBean(), listener);
    }

    /**
     * 添加书架，需登录并判断用户等级
     */
    public static void addBookShelfCollection(final Context context, CollBookBean collBookBean, final BookFolderSelectorDialog.OnFolderChangeListener listener) {

        // After login, the level check with "7" must pass before the folder selector opens. The
        // selector is built with mode 1, the bean and the caller's listener.
        PermissionLoginUtil.requestPermission(context, "LOGIN", new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                if (PermissionLevelUtil.hasPermission(context, "7", "已达书籍数量上限，请升级用户等级！")) {
                    BookFolderSelectorDialog folderSelectorDialog = new BookFolderSelectorDialog(context, 1, collBookBean, listener);
                    folderSelectorDialog.show();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        });
    }

    /**
     * Every launch in this class that needs no result goes through here, except
     * startListenerActivity. No intent flags are added, so when context is an Activity the screen
     * opens in the caller's task.
     */
    public static void startShareFloatActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Results return to this activity's onActivityResult, tagged with requestCode.
     */
    public static void startShareFloatActivityForResult(Activity context, Intent intent, int requestCode) {
        context.findViewById(R.id.floating_view_ll_id);
        context.startActivityForResult(intent, requestCode);
    }

}
