/*
 * Offers one operation: inserting any number of links at once.
 */
package com.md.linkplayer.data;

import app.data.MediaInfo;

/**
 * Data access for table link_details.
 */
public interface InfoDao {
    void insert(MediaInfo... mediaInfos);
}
