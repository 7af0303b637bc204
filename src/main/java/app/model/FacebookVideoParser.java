/*
 * Downloads a page over HTTP as UTF-8 text and pulls out the first standard-quality address of its
 * video and, when asked, the first high-quality one. parse does the fetch and both searches; find
 * unescapes what a pattern captured.
 */
package app.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a Facebook video page and finds the playable addresses of its video.
 */
public class FacebookVideoParser {
    /**
     * Matches a quoted key, either of the two names, followed by a quoted value, and captures the
     * value up to the next quote.
     */
    static final Pattern SD = Pattern.compile("\"(?:sd_src|playable_url)\":\"([^\"]+)\"");
    static final Pattern HD = Pattern.compile("\"(?:hd_src|playable_url_quality_hd)\":\"([^\"]+)\"");

    /**
     * name is the standard address and value, when hd is asked for, the HD one; null when the
     * page holds neither or can't be read.
     */
    public StringPair parse(String pageUrl, boolean hd) {
        String page;
        try {
            page = read(pageUrl);
        } catch (IOException e) {
            return null;
        }
        StringPair pair = new StringPair();
        pair.name = find(SD, page);
        pair.value = hd ? find(HD, page) : null;
        // A page with neither address yields null. When hd is false, only name decides.
        return pair.name == null && pair.value == null ? null : pair;
    }

    static String find(Pattern pattern, String page) {
        Matcher matcher = pattern.matcher(page);
        return matcher.find() ? matcher.group(1).replace("\\/", "/").replace("\\u0025", "%").replace("&amp;", "&") : null;
    }

    static String read(String pageUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
        // Both timeouts are 15 seconds, so a host that doesn't respond ends in an IOException,
        // which parse turns into null.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
