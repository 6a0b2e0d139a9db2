package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

/**
 * A use-instruction entry; guideContent is HTML.
 */
public class UseInstructionBean implements Serializable {

    private String guideTitle;
    private String guideContent;

    public String getGuideTitle() {
        return guideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

    public String getGuideContent() {
        return guideContent;
    }

    public void setGuideContent(String guideContent) {
        this.guideContent = guideContent;
    }
}
