/*
 * Shows a centered dialog that either creates a bookshelf folder or renames one, depending on
 * whether a folder was passed in. On confirm it writes the typed name onto the folder, stores it
 * through BookRepository, reports it to the listener and closes. Nothing is stored and the dialog
 * stays open when the name is empty.
 */
package com.belrivo.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.galsanex.main.R;

public class NewBookFolderDialog extends Dialog {
    private Context mContext;
    private NewBookFolderDialog.NewBookFolderListener listener;
    /**
     * Null means create mode. Otherwise this is the folder being renamed, and the same object is
     * updated and handed back.
     */
    private ShelfFolder mFolder;

    public NewBookFolderDialog(Context context, NewBookFolderDialog.NewBookFolderListener mLoctionListener, ShelfFolder folder) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
        this.listener = mLoctionListener;
        this.mFolder = folder;
    }

    public interface NewBookFolderListener {
        void callback(ShelfFolder mfolder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_book_folder_layout);
        TextView confirm_tv = (TextView) findViewById(R.id.tv_new_folder_confirm);
        EditText folderName_et = (EditText) findViewById(R.id.et_new_folder_name);
        TextView title_tv = (TextView) findViewById(R.id.tv_title);
        // In rename mode the field is prefilled with the current name and the rename title is
        // shown. Otherwise the new-folder title is used.
        if(mFolder != null){
            folderName_et.setText(mFolder.getDirname());
            title_tv.setText("修改名称");
        }else{
            title_tv.setText("新建收藏夹");
        }
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mFolder == null){
                    // In create mode the folder object is only made on the first confirm tap, so
                    // later taps reuse it.
                    mFolder = new ShelfFolder();
                }
                mFolder.setDirname(folderName_et.getText().toString());
                // An empty name returns before any storage call, leaving the dialog open for
                // another try.
                if(TextUtils.isEmpty(mFolder.getDirname())){
                    return;
                }
                // A folder with no userdirid has never been stored, so it is added. One with an id
                // is updated in place.
                if(mFolder.getUserdirid() == null){
                    BookRepository.getInstance().addShelfFolder(mFolder);
                }else{
                    BookRepository.getInstance().updateShelfFolder(mFolder);
                }
                if(listener != null){
                    listener.callback(mFolder);
                }
                NewBookFolderDialog.this.dismiss();
            }
        });
        initLayoutParams();
    }




    private void initLayoutParams() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
    }


}
