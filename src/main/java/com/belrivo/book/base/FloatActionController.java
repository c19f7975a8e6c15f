/*
 * Holds app-wide floating-player flags and fills a DraggableFloatView with the current book's look
 * and tap action. The single instance is created lazily on the first getInstance call through a
 * holder class, which relies on class initialization for thread safety.
 */
package com.belrivo.book.base;

import android.content.Context;
import android.view.View;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.readveiw.listener.listener.ListenerBookPlayData;
import com.belrivo.book.readveiw.listener.listener.ListenerPageChapter;
import com.belrivo.book.readveiw.manager.ReadSettingManager;

public class FloatActionController {

    private FloatActionController() {
    }

    public static FloatActionController getInstance() {
        return LittleMonkProviderHolder.sInstance;
    }

    private static class LittleMonkProviderHolder {
        private static final FloatActionController sInstance = new FloatActionController();
    }

    private boolean isShown;
    private boolean isPlaying;

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * The day or night background is set every time, but the cover and click handler change only
     * when a book is current; otherwise the view keeps what it had. The positions are read at
     * click time, so they follow playback rather than the moment of setup.
     */
    public void setFloatView(final Context context, DraggableFloatView floatView){
        final CollBookBean bookBean = ListenerPageChapter.getInstance().getCollBookBean();
        floatView.setBackgroundResource(ReadSettingManager.getInstance().isNightMode());
        if (bookBean != null){
            floatView.setImageUrl(bookBean.getBookPic());
            floatView.setFloatOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiKitUtil.startListenerActivity(context,bookBean,ListenerPageChapter.getInstance().getChapterPosition(),
                            ListenerBookPlayData.getInstance().getPagePosition());
                }
            });
        }
    }
}
