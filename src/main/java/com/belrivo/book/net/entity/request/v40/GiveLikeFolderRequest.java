/*
 * Request carrying a dirid and an int flag, tagged with command type GiveLikeFolderRequest.
 */
package com.belrivo.book.net.entity.request.v40;

import com.belrivo.book.net.entity.request.BaseRequest;

public class GiveLikeFolderRequest extends BaseRequest {
    public class Body {
        public Long dirid;
        public int flag;
    }
    public Body body;

    /**
     * Only cmdType is set here; body is left null for the caller to fill.
     */
    public GiveLikeFolderRequest() {
        cmdType = "GiveLikeFolderRequest";
    }

    @Override
    public String toString() {
        return GiveLikeFolderRequest.class.getName() + "{" + "body=" + body + "} " + super.toString();
    }
}
