/*
 * Holds settings for one of four uses selected by kind, in eight untyped fields whose meaning
 * changes with the kind. Kinds 3 and 4 keep a partner, a WebView, a content string, a copy of the
 * given entries and a map that files each entry under a new random UUID. Kind 1 resolves calendar
 * style resources from the theme and builds a Paint, and kind 2 just stores session strings and
 * details. The getters read label, tag, map and list, returning map and list as read-only views,
 * which fits the kinds whose map and list hold collections.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.webkit.WebView;

import calendar.CalendarStyleAttrs;

import com.bestringtonesapps.coolringtones.R;

import details.SessionDetails;

import helpers.ColorUtils;
import helpers.FragmentNavigation;

import partners.PartnerHolder;

import session.ContentType;
import session.PartnerConfig;
import session.ScriptEntry;

import themes.ThemeUtils;

import verification.ScriptConfig;
import verification.ScriptResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ViewConfig {
    // selects which role this instance plays; the fields below are interpreted per kind
    public final int kind;
    public Object owner;
    public Object label;
    public Object source;
    public Object view;
    public Object list;
    public Object map;
    public Object tag;
    public Object extra;

    /**
     * Kind 4 leaves label and tag null, while kind 3 starts them as empty strings.
     */
    public ViewConfig(PartnerHolder partnerConfig, WebView view, String content, List list, ScriptConfig scriptConfig) {
        this.kind = 4;
        ArrayList arrayList = new ArrayList();
        this.list = arrayList;
        this.map = new HashMap();
        this.source = partnerConfig;
        this.view = view;
        this.owner = content;
        this.extra = scriptConfig;

        // Entries are copied into a new list, so later changes to the caller's list are not seen.
        // Each entry is also filed in the map under its own random UUID, so even duplicate entries
        // get separate keys.
        if (list != null) {
            arrayList.addAll(list);
            Iterator itr = list.iterator();
            while (itr.hasNext()) {
                String uuid = UUID.randomUUID().toString();
                ScriptResource resource = (ScriptResource) itr.next();
                ((Map) this.map).put(uuid, resource);
            }
        }
        this.label = null;
        this.tag = null;
    }

    /**
     * Creates a ViewConfig with only Partner and WebView objects.
     */
    public static ViewConfig create(PartnerConfig partner, WebView webView) {
        // Both arguments are null-checked before construction. The config then has no content
        // string and no entries, with ContentType.HTML as the last argument.
        FragmentNavigation.checkNotNull(partner, "Partner is null");
        FragmentNavigation.checkNotNull(webView, "WebView is null");
        return new ViewConfig(partner, webView, null, (ArrayList) null, ContentType.HTML);
    }

    /**
     * Kind 1 resolves the calendar style from the theme, then turns seven resource ids from it
     * into objects through r_2.b, using 0 for any id that is missing.
     */
    public ViewConfig(Context context) {
        this.kind = 1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                ThemeUtils.resolveAttribute(context, R.attr.materialCalendarStyle,
                        com.google.android.material.datepicker.l_2.class.getCanonicalName()),
                CalendarStyleAttrs.calendarAttrs);
        this.owner = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(3, 0), context);
        this.label = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(1, 0), context);
        this.source = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(2, 0), context);
        this.view = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(4, 0), context);
        ColorStateList colors = ColorUtils.getColorStateList(context, obtainStyledAttributes, 6);
        this.list = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(8, 0), context);
        this.map = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(7, 0), context);
        this.tag = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(9, 0), context);
        Paint paint = new Paint();
        this.extra = paint;
        // The Paint takes the default colour of the state list read at index 6; the array is
        // recycled only after all reads are done.
        paint.setColor(colors.getDefaultColor());
        obtainStyledAttributes.recycle();
    }

    /**
     * Kind 2 only stores its arguments. The items list goes into view, not into list.
     */
    public ViewConfig(String owner, String source, ArrayList items, String list, String map, String tag, String label, SessionDetails sessionDetails) {
        this.kind = 2;
        this.owner = owner;
        this.source = source;
        this.view = items;
        this.list = list;
        this.map = map;
        this.tag = tag;
        this.label = label;
        this.extra = sessionDetails;
    }

    /**
     * Kind 3 starts label and tag as empty strings rather than null.
     */
    public ViewConfig(PartnerConfig partnerConfig, WebView webView, String serverURL, ArrayList customReferenceData, ContentType contentType) {
        this.kind = 3;
        ArrayList arrayList = new ArrayList();
        this.list = arrayList;
        this.map = new HashMap<>();
        this.source = partnerConfig;
        this.view = webView;
        this.owner = serverURL;
        this.extra = contentType;
        this.label = "";
        this.tag = "";
        if (customReferenceData != null) {
            arrayList.addAll(customReferenceData);
            Iterator itr = customReferenceData.iterator();
            while (itr.hasNext()) {
                String uuid = UUID.randomUUID().toString();
                ScriptEntry next = (ScriptEntry) itr.next();
                ((Map) this.map).put(uuid, next);
            }
        }
    }

    /**
     * Both branches return the same field, so the kind does not change the result; getTag below
     * works the same way.
     */
    public final String getLabel() {
        switch (this.kind) {
            case 3:
                return (String) this.label;
            default:
                return (String) this.label;
        }
    }

    public final String getTag() {
        switch (this.kind) {
            case 3:
                return (String) this.tag;
            default:
                return (String) this.tag;
        }
    }

    /**
     * Returns a read-only view backed by the live map, so entries later added through the field
     * still show; both branches are identical.
     */
    public final Map getMap() {
        switch (this.kind) {
            case 3:
                return Collections.unmodifiableMap((Map) this.map);
            default:
                return Collections.unmodifiableMap((Map) this.map);
        }
    }

    /**
     * Returns a read-only view backed by the live list, so the caller cannot add or remove entries
     * through it.
     */
    public final List getList() {
        switch (this.kind) {
            case 3:
                return Collections.unmodifiableList((List) this.list);
            default:
                return Collections.unmodifiableList((List) this.list);
        }
    }
}
