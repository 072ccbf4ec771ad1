/*
 * Replaces the stored community area tree with the XML feed. It first records the currently
 * checked areas, then deletes all rows and saves each parsed areaTree element as it closes.
 * Finally it asks CommunityareaTreeManager to merge the old checked set into the new rows and
 * returns that result. A null stream returns the stored tree unchanged.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.protocol.BaseProtocol;
import com.lz.activity.qinghai.db.CommunityareaTreeManager;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CommunityAreaTreeParser extends BaseProtocol{
	private static CommunityAreaTreeParser instance = null;

	public static CommunityAreaTreeParser getInstance() {
		if (instance == null) {
			instance = new CommunityAreaTreeParser();
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object parse(InputStream is, Context context,
			ArrayList infoList) throws IOException,
			XmlPullParserException {
		List<CommunityareaTree> list = new ArrayList<CommunityareaTree>();
		XmlPullParser parser = Xml.newPullParser();
		if(is == null){
			list = CommunityareaTreeManager.getInstance(context).getAll();
		}
		else{
			parser.setInput(is, "utf-8");
			// Checked entries must be read before deleteAll, or the selections would be gone
			// before mergeTrees can reapply them.
			List<CommunityareaTree> oldChecks = CommunityareaTreeManager.getInstance(context).getChecked();
			CommunityareaTreeManager.getInstance(context).deleteAll();
			int event = parser.getEventType();
			CommunityareaTree areaTree = null;
			while(event != XmlPullParser.END_DOCUMENT){
				String name = parser.getName();
				switch(event){
				case XmlPullParser.START_TAG:
					if("areaTree".equals(name)){
						areaTree = new CommunityareaTree();
					}
					if(areaTree != null){
						// id goes to name and name goes to fullName; code, parentId and level are
						// stored as text.
						if("id".equals(name)){
							areaTree.setName(parser.nextText());
						}
						else if("name".equals(name)){
							areaTree.setFullName(parser.nextText());
						}
						else if("code".equals(name)){
							areaTree.setCode(parser.nextText());
						}
						else if("parentId".equals(name)){
							areaTree.setParentId(parser.nextText());
						}
						else if("level".equals(name)){
							areaTree.setLevel(parser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if("areaTree".equals(name)){
						list.add(areaTree);
						CommunityareaTreeManager.getInstance(context).save(areaTree);
						// Resetting to null makes child tags that fall between two areaTree
						// elements be ignored instead of altering the entry just saved.
						areaTree = null;
					}
					break;
				}
				event = parser.next();
			}
			// The list built during parsing is dropped in favour of the merged result.
			list = CommunityareaTreeManager.getInstance(context).mergeTrees(oldChecks);
		}
		return list;
	}

}
