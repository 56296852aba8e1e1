package com.talralin.ads.common;

/**
 * The news item a news banner shows: a title and the link it opens.
 */
public class NewsFeed {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return "NewsFeed{title='" + title + "', link='" + link + "'}";
    }
}
