/*
 * Service implementation that runs each query locally over HTTP rather than over binder. Each
 * method builds a request address from the configured base, content or router URL plus a path
 * template. The '#' marks in the template are filled in order from an argument list. The address,
 * a parser singleton and usually that same list go to RequestManager, and the result is cast to
 * Map or List. Update and cache calls go to UpdateRequest and CacheRequest instead. The stored
 * context is the only shared state.
 */
package com.renbevel.library.service;

import android.content.Context;
import android.util.Log;

import com.renbevel.library.core.constant.ContentPaths;
import com.renbevel.library.core.constant.RouterPaths;
import com.renbevel.library.core.parser.CategoryParser;
import com.renbevel.library.core.parser.CustomerPaperParser;
import com.renbevel.library.core.parser.HomeDataParser;
import com.renbevel.library.core.parser.PaperDetailParser;
import com.renbevel.library.core.parser.PaperKeyParser;
import com.renbevel.library.core.parser.PaperListParser;
import com.renbevel.library.core.parser.PaperPathParser;
import com.renbevel.library.core.parser.PaperSummaryParser;
import com.renbevel.library.core.parser.PaperTypeParser;
import com.renbevel.library.core.parser.PreviewParser;
import com.renbevel.library.core.parser.ProductParser;
import com.renbevel.library.core.parser.RegionParser;
import com.renbevel.library.core.parser.UrlPaperParser;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.service.request.CacheRequest;
import com.renbevel.library.service.request.RequestManager;
import com.renbevel.library.service.request.UpdateRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * paper数据源，提供获取期刊数据的相关细分功能调用接口。
 * 
 */
public class PaperDataSource extends ApplicationServiceStub {

	/** 上下文 */
	private Context context;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文对象
	 */
	public PaperDataSource(Context context) {
		// The context is used by every request and by the serial id lookup.
		this.context = context;
	}

	/**
	 * 获取流水ID
	 * 
	 * @return 返回流水ID
	 */
	private String getSerialId() {
		// Reads the "paper_serialId" entry from the "cache_manager" preferences. It may be null or
		// empty when nothing has been stored.
		return PrefsUtil.getString("cache_manager",
				this.context, "paper_serialId");
	}

	/**
	 * 获取期刊相关信息列表
	 * 
	 * @return 包含期刊相关信息列表
	 */
	@Override
	public List getAllPapers() {
		// The update request's result is cast to List, so it has to be a list or null.
		return (List) UpdateRequest
				.getInstance().request(this.context, null);
	}

	/**
	 * 根据期刊代码获取产品信息
	 * 
	 * @param code
	 *            期刊代码
	 * @return 期刊信息
	 */
	@Override
	public Map getPaperByCode(String code) {

		// The one-entry list both fills the single '#' in the address and is passed on as the
		// request arguments.
		ArrayList<String> args = new ArrayList<String>();
		args.add(code);
		return (Map) RequestManager
				.getInstance()
				.request(
						this.context,
						FileUtils
								.fillPlaceholders(
										ServerManager.getServerConfig()
												.getBaseUrl()
												+ "/wendao/custombuilt/queryProductByProductCodeAction.action?productCode=#", args),
						ProductParser
								.getInstance(), args);
	}

	/** 获取产品题目信息 */
	@Override
	public Map getDefaultPaperDetail(String paperId, String userId) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(paperId);
		args.add(userId);
		Log.i(
				"test_DefaultPaperDetailUrl:",
				FileUtils
						.fillPlaceholders(
								ServerManager.getServerConfig()
										.getBaseUrl()
										+ "/wendao/nav/loadSecondHomeAction.action?productId=#&isNew=1&userId=#",
								args));
		// With args [p1, u9], the two '#' become productId=p1 and userId=u9. The isNew=1 parameter
		// is fixed.
		return (Map) RequestManager
				.getInstance().request(
						this.context,
						FileUtils
								.fillPlaceholders(
										ServerManager.getServerConfig()
												.getBaseUrl()
												+ "/wendao/nav/loadSecondHomeAction.action?productId=#&isNew=1&userId=#",
										args),
						PaperDetailParser
								.getInstance(), args);
	}

	/**
	 * 根据参数列表获取期刊信息
	 * 
	 * @param args
	 *            参数列表
	 * @return 期刊信息
	 */
	@Override
	public Map getPaperByList(List args) {
		// The caller's list is used unchanged both to fill the content path and as the request
		// arguments.
		String url = FileUtils.fillPlaceholders(
				ServerManager.getServerConfig().getContentUrl()
						+ ContentPaths.PAPER_LIST, args);
		return (Map) RequestManager
				.getInstance().request(this.context, url, PaperListParser.getInstance(),
						args);
	}

	/**
	 * 根据类型查询期刊 ,条件是类型
	 * 
	 * @param flag
	 *            类型标志
	 * @return 返回查询结果
	 */
	@Override
	public Map getPaperByFlag(boolean flag) {
		ArrayList<String> list = new ArrayList<String>();
		// The flag is placed in the address as the text "true" or "false".
		list.add(Boolean.toString(flag));
		String url = FileUtils.fillPlaceholders(ServerManager.getServerConfig()
				.getRouterUrl()
				+ RouterPaths.PAPER_BY_FLAG, list);
		return (Map) RequestManager
				.getInstance().request(this.context, url, PaperSummaryParser.getInstance(), list);
	}

	/**
	 * 获取一级类别（类别）列表
	 * 
	 * @return 包含一级类别列表
	 */
	@Override
	public List getCategories() {
		// A fixed address with no placeholders, so null is passed as the arguments.
		return (List) RequestManager
				.getInstance()
				.request(this.context,
						ServerManager.getServerConfig().getBaseUrl()
								+ "/wendao/nav/queryCategoryAction.action",
						CategoryParser
								.getInstance(), null);
	}

	/**
	 * 按客户号请求期刊列表。
	 * 
	 * @param customerCode
	 *            客户号
	 * @return 相关期刊列表
	 */
	@Override
	public Map requestPaperDatas(String customerCode) {

		Logger.debug("requestPaperDatas");

		String serialId = getSerialId();
		ArrayList<String> list = new ArrayList<String>();
		list.add(customerCode);
		// A serial id is used only if it is non-null, non-empty and not "0". Otherwise the literal
		// text "null" is sent. For example, a stored "0" yields serialInfo=null.
		if (serialId != null && (!serialId.equals("")) && (!serialId.equals("0"))) {
			list.add(serialId);
		} else {
			list.add("null");
		}
		// 向服务器请求得到相应的数据..
		String url = FileUtils
				.fillPlaceholders(
						ServerManager.getServerConfig()
								.getBaseUrl()
								+ "/wendao/custombuilt/queryProductsByCustomerCodeAction.action?customerCode=#&serialInfo=#",
						list);
		Logger.debug("paperUrl:"
				+ url);
		return (Map) RequestManager
				.getInstance().request(
						this.context,
						url,
						CustomerPaperParser
								.getInstance(), list);
	}

	/** 获取产品题目信息 */
	@Override
	public Map getPaperDetail(String paperId, String userId) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(paperId);
		args.add(userId);
		Log.i(
				"test_PaperDetailUrl:",
				FileUtils
						.fillPlaceholders(
								ServerManager.getServerConfig()
										.getBaseUrl()
										+ "/wendao/nav/loadSecondHomeAction.action?productId=#&isNew=1",
								args));
		// Here paperId fills productId and userId fills volumelId in the searchPlate address.
		return (Map) RequestManager
				.getInstance().request(
						this.context,
						FileUtils
								.fillPlaceholders(
										ServerManager.getServerConfig()
												.getBaseUrl()
												+ "/wendao/nav/searchPlateAction.action?productId=#&volumelId=#",
										args),
						PaperDetailParser
								.getInstance(), args);
	}

	/** 期刊查询分类查询（修改） */
	@Override
	public Map queryPaperByType(List keyValue) {
		// The list must have at least three entries. The entry at index 2 is the router path
		// template, and the rest fill its marks. For example, [a, b, /x?p=#&q=#] becomes path
		// /x?p=#&q=# with args [a, b].
		String path = (String) keyValue.get(2);
		// The list is copied before removing the path, so the caller's list is left intact.
		keyValue = new ArrayList(keyValue);
		keyValue.remove(2);
		// 利用routerUrl拼接查询路径
		String url = FileUtils
				.fillPlaceholders(
						ServerManager.getServerConfig()
								.getRouterUrl()
								+ path,
						keyValue);
		return (Map) RequestManager
				.getInstance()
				.request(
						this.context,
						url,
						PaperTypeParser
								.getInstance(),
						keyValue);
	}

	@Override
	public int getPaperCount(String customerCode) {
		// Returns 0 without contacting the server.
		return 0;
	}

	@Override
	public Map getPaperSummary() {

		// A fixed router path with no placeholders, so the arguments are null.
		return (Map) RequestManager.getInstance()
				.request(
						this.context,
						ServerManager.getServerConfig().getRouterUrl()
								+ RouterPaths.PAPER_SUMMARY,
						PaperSummaryParser.getInstance(), null);

	}

	@Override
	public Map previewPaper(String userName, String password) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(userName);
		// The password is replaced by its MD5 text before being put into the address. Only the
		// path template is filled; the base URL is prepended afterward.
		list.add(FileUtils.md5(password));
		return (Map) RequestManager
				.getInstance().request(
						this.context,
						ServerManager.getServerConfig()
								.getBaseUrl()
								+ FileUtils
										.fillPlaceholders(
												"/wendao/nav/previewAction.action?userName=#&password=#",
												list),
						PreviewParser.getInstance(), list);
	}

	@Override
	public Map getRegion(String userId) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(userId);
		// The user id fills the regionId parameter, and the result is parsed as a region.
		return (Map) RequestManager
				.getInstance()
				.request(
						this.context,
						FileUtils
								.fillPlaceholders(
										ServerManager.getServerConfig()
												.getBaseUrl()
												+ "/wendao/nav/searchRegionAction.action?regionId=#",
										list),
						RegionParser
								.getInstance(), list);
	}

	@Override
	public void clearCache() {
		// All arguments are null; CacheRequest does the clearing with only the context.
		CacheRequest.getInstance().request(this.context, null, null, null);
	}

	@Override
	public Map getPreviewRegion(String cityId) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(cityId);
		// This uses the same parser as getRegion, but the city id goes to the preview region
		// address.
		return (Map) RequestManager.getInstance()
				.request(
						this.context,
						FileUtils
								.fillPlaceholders(
										ServerManager.getServerConfig()
												.getBaseUrl()
												+ "/wendao/nav/searchPreviewRegionAction.action?regionId=#",
										list),
						RegionParser.getInstance(), list);
	}

	@Override
	public Map getPaperByUrl(String url) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(url);
		// The caller's string is the complete request address. Nothing is filled in, and null is
		// passed as the arguments.
		return (Map) RequestManager
				.getInstance().request(this.context, url, UrlPaperParser.getInstance(), null);
	}

	@Override
	public Map getPaperByKey(String key) {
		
		ArrayList<String> list = new ArrayList<String>();
		list.add(key);
		// The key itself is the request address, and it is also passed as the only argument.
		return (Map) RequestManager
				.getInstance().request(this.context, key, PaperKeyParser.getInstance(), list);
		
	}
	
	@Override
	public Map getHomeData(String beginDate){
		List paramList=new ArrayList();
		paramList.add(beginDate);
		// The date fills the HOME_DATA template before the content URL is prepended, and no
		// arguments are passed on.
		return (Map)RequestManager.getInstance().request(context,ServerManager.getServerConfig().getContentUrl() + FileUtils.fillPlaceholders(ContentPaths.HOME_DATA, paramList), HomeDataParser.getInstance(),null);
	}

	@Override
	public Map getPaperByPath(String routerUrl) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(routerUrl);
		// The router path is appended directly to the configured router URL, with no placeholder
		// filling.
		return (Map) RequestManager.getInstance().request(context, ServerManager.getServerConfig().getRouterUrl() + routerUrl,PaperPathParser.getInstance(),list);
	}
	
}
