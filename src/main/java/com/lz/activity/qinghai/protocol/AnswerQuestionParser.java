/*
 * Parses a question feed in which each question element holds its own fields, a nested category
 * and an answers list of answer elements. Two flags, isCategory and isAnswers, decide which object
 * receives a shared tag name such as id, state or content. Both flags are reset at each new
 * question, and each is cleared when its wrapping element closes. Each finished question is
 * appended to the returned list and saved through AnswerQuestionManager. A null stream yields an
 * empty list.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.protocol.BaseProtocol;
import com.lz.activity.qinghai.db.AnswerQuestionManager;
import com.lz.activity.qinghai.db.bean.AnswerBean;
import com.lz.activity.qinghai.db.bean.AnswerCategory;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnswerQuestionParser extends BaseProtocol{
	private static AnswerQuestionParser instance = null;

	public static AnswerQuestionParser getInstance() {
		if (instance == null) {
			instance = new AnswerQuestionParser();
		}
		return instance;
	}

	@Override
	public Object parse(InputStream is, Context context, 
			ArrayList infoList) throws IOException,
			XmlPullParserException {
		List<AnswerQuestion> list = new ArrayList<AnswerQuestion>();
		if(is != null){
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "utf-8");
			int event = parser.getEventType();
			AnswerQuestion question = null;
			// State carried across events: the current question, category and answer, plus the
			// flags that say whose child tag is being read.
			boolean isCategory = false;
			AnswerCategory category = null;
			boolean isAnswers = false;
			List<AnswerBean> beans = null;
			AnswerBean bean = null;
			while(event != XmlPullParser.END_DOCUMENT){
				String name = parser.getName();
				switch(event){
				case XmlPullParser.START_TAG:
					if("question".equals(name)){
						question = new AnswerQuestion();
						isCategory = false;
						isAnswers = false;
					}
					// Question fields are read only outside category and answers, so a nested id
					// does not overwrite the question id.
					if(question != null && !isCategory && !isAnswers){
						if("id".equals(name)){
							question.setQuestionId(parser.nextText());
						}
						else if("content".equals(name)){
							question.setTitle(parser.nextText());
						}
						else if("title".equals(name)){
							question.setDescription(parser.nextText());
						}
						else if("createTime".equals(name)){
							// The tag-to-setter mapping is shifted: content fills title, title
							// fills description, createTime fills imageUrl and updateTime fills
							// createTime.
							question.setImageUrl(parser.nextText());
						}
						else if("state".equals(name)){
							// Unlike the nested state tags, this one has no empty check, so empty
							// text throws NumberFormatException.
							question.setType(Integer.parseInt(parser.nextText()));
						}
						else if("updateTime".equals(name)){
							question.setCreateTime(parser.nextText());
						}
						else if("category".equals(name)){
							category = new AnswerCategory();
							isCategory = true;
						}
					}
					// Inside category, id and name are stored on the question as tags and summary,
					// while code, state and usage go onto the separate category object.
					if(category != null && isCategory){
						if("id".equals(name)){
							question.setTags(parser.nextText());
						}
						else if("name".equals(name)){
							question.setSummary(parser.nextText());
						}
						else if("code".equals(name)){
							category.setIconUrl(parser.nextText());
						}
						else if("state".equals(name)){
							String content = parser.nextText();
							// Empty state text falls back to sort 0 instead of failing the parse.
							if(content != null && content.length() > 0){
								category.setSort(Integer.parseInt(content));
							}
							else{
								category.setSort(0);
							}
						}
						else if("usage".equals(name)){
							category.setDescription(parser.nextText());
						}
					}
					// Each answers tag starts a fresh list, so answers from an earlier question
					// are not carried over, and each answer tag starts a fresh bean.
					if("answers".equals(name)){
						beans = new ArrayList<AnswerBean>();
						isAnswers = true;
					}
					else if("answer".equals(name)){
						bean = new AnswerBean();
					}
					// Answer fields are taken only between the answers tags and only after an
					// answer tag has created a bean.
					if(isAnswers && bean != null){
						if("id".equals(name)){
							bean.setAnswerId(parser.nextText());
						}
						else if("content".equals(name)){
							bean.setContent(parser.nextText());
						}
						else if("createTime".equals(name)){
							bean.setCreateTime(parser.nextText());
						}
						else if("state".equals(name)){
							String content = parser.nextText();
							if(content != null && content.length() > 0){
								bean.setState(Integer.parseInt(content));
							}
							else{
								bean.setState(0);
							}
						}
						else if("updateTime".equals(name)){
							bean.setUpdateTime(parser.nextText());
						}
						else if("expertName".equals(name)){
							bean.setExpertName(parser.nextText());
						}
						else if("expertType".equals(name)){
							bean.setExpertType(parser.nextText());
						}
					}
					// account fills updateTime and userType fills sort; both are matched at any
					// nesting depth and always written to the current question.
					if("account".equals(name)){
						question.setUpdateTime(parser.nextText());
					}
					else if("userType".equals(name)){
						String content = parser.nextText();
						// An empty userType leaves sort unchanged.
						if(content != null && content.length() > 0){
							question.setSort(Integer.parseInt(content));
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// In nested XML the answers element closes first, so the question passed to
					// save already carries its answer list.
					if("question".equals(name)){
						list.add(question);
						AnswerQuestionManager.getInstance(context).save(question);
					}
					else if("category".equals(name)){
						isCategory = false;
					}
					else if("answers".equals(name)){
						isAnswers = false;
						if(beans != null){
							question.setAnswers(beans);
						}
					}
					else if("answer".equals(name)){
						// Each answer joins the list when it closes, and the list is handed to the
						// question when answers closes.
						beans.add(bean);
					}
					break;
				}
				event = parser.next();
			}
		}
		
		return list;
	}

}
