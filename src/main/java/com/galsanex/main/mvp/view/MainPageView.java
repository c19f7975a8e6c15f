/*
 * A single callback that receives the user's account info for display.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.AccountInfo;

public interface MainPageView {
   void showUserCount(AccountInfo accountInfo);
}
