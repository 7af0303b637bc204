package app.data;

import java.io.Serializable;

/**
 * One saved link: a row of table link_details. The comments name each field's column.
 */
public class MediaInfo implements Serializable {
    /** conversionID, the primary key */
    public String id;
    /** link_name */
    public String name;
    /** link_path */
    public String url;
    /** video_path */
    public String videoPath;
    /** video_id */
    public String videoId;
    /** operation_type: 0 YouTube, 1 Facebook, 2 Dailymotion, -1 any other page */
    public int videoType;
    /** time_added, in milliseconds */
    public long addedTime;
}
