/*
 * Turns TopicsListDataProvider items into list rows showing a serial number and topic text, with
 * the topic drawn dark or light grey. It keeps its own parallel list: add stores each item in the
 * base ArrayAdapter and in this list, and getCount and getItem answer only from the list. Rows
 * reuse recycled views through a LayoutHandler cached in each view's tag.
 */
package braritix.com.highwayengineering;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopicsListAdapter extends ArrayAdapter
{
    /**
     * Mirror of the items; only add fills it, so items reach getCount and getItem only through
     * add.
     */
    List list = new ArrayList();
    public TopicsListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public void add(Object object) {
        super.add(object);
        list.add(object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        row = convertView;
        LayoutHandler layoutHandler;
        // A row is inflated only when no recycled view is passed in; its two TextViews are looked
        // up once and kept in the tag.
        if (row == null) {
            LayoutInflater layoutInflater =(LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.row_layout,parent,false);
            layoutHandler = new LayoutHandler();
            layoutHandler.tv_srno = (TextView) row.findViewById(R.id.tv_srno);
            layoutHandler.tv_topics = (TextView) row.findViewById(R.id.tv_topics);
            row.setTag(layoutHandler);
        }
        else {
                layoutHandler = (LayoutHandler) row.getTag();
        }

        TopicsListDataProvider topicsListDataProvider = (TopicsListDataProvider) this.getItem(position);
        layoutHandler.tv_srno.setText(topicsListDataProvider.getsr_no());
        // Serials "1" and "2" are always dark whatever their flag; any other row is dark only when
        // its flag equals "true", so serial "5" with flag "false" gets #878787.
        layoutHandler.tv_topics.setText(topicsListDataProvider.gettopic());
        // Topics that need a connection are greyed out while offline
        if(topicsListDataProvider.getsr_no().equals("1") || topicsListDataProvider.getsr_no().equals("2")){
            layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));

        }else
        if(topicsListDataProvider.getinternet_flag().equals("true")) {

            layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));
        }else{
            layoutHandler.tv_topics.setTextColor(Color.parseColor("#878787"));
        }
        return row;

    }

    /**
     * View holder kept with setTag so recycled rows skip the findViewById lookups.
     */
    static class LayoutHandler
    {
        TextView tv_srno,tv_topics;
        ProgressBar progressbar;
    }
}
