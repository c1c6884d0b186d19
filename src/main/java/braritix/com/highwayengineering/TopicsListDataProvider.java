/*
 * Holds one topic row's serial number, topic text and connectivity flag as strings, read by
 * TopicsListAdapter through the getters. The adapter compares the flag with "true", so callers
 * pass the text of a boolean. The constructor writes a warning-level log line on every
 * construction.
 */
package braritix.com.highwayengineering;

import android.util.Log;

public class TopicsListDataProvider {

    private String sr_no, topic, internet_flag;

    public String getinternet_flag() {
        return internet_flag;
    }

    public void setinternet_flag(String internet_flag) {
        this.internet_flag = internet_flag;
    }

    public String getsr_no() {
        return sr_no;
    }

    public void setsr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String gettopic() {
        return topic;
    }

    public void settopic(String topic) {
        this.topic = topic;
    }

    public TopicsListDataProvider(String sr_no, String topic, String internet_flag) {
        this.sr_no = sr_no;
        this.topic = topic;
        this.internet_flag = internet_flag;
        Log.w("TopicsListDataProvider","TopicsListDataProvider Class accessed");
    }
}
