package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the app's servers, which cannot be had: serves the endpoints the app calls, in
 * the XML its parsers read, from the records in stubs/server/data/*.xml, filtered by
 * the query (field=value, refresh = newer than start, more = older than start, newest first, at
 * most size). A posted question is kept and listed afterwards, and so is a record that the back
 * office posts to /publish/<file> (a community notice). Any other path is a file under
 * stubs/server/data/files (FILE_SERVER), or the part of it that a Range header asks for. Runs on
 * 127.0.0.1 at the port of netconfig's FILE_SERVER.
 */
public class StandInServer {
	static final Path DATA = Paths.get("stubs/server/data");
	/** action (without Refresh/Reflesh/More) → records file, time field, filters (param[=path]) */
	static final String[][] LISTS = {
			{ "/client/queryNewses", "news.xml", "updateTime", "channelId" },
			{ "/client/queryNewsTypes", "newsTypes.xml", null, "" },
			{ "/client/queryKXDyna", "scienceNews.xml", "updateTime", "" },
			{ "/client/queryAppNJSocialChannel", "channels.xml", null, "communityId" },
			{ "/client/querySocialArticle", "articles.xml", "publishTime", "communityId,channelId" },
			{ "/client/queryNotice", "notices.xml", "updateTime", "communityId" },
			{ "/client/category/queryCategory", "categories.xml", null, "" },
			{ "/client/question/queryQuestions", "questions.xml", "updateTime", "state,categoryId=category/id,account" },
			{ "/wendao/push/queryPushMessage", "push.xml", "updateTime", "" },
			{ "/wendao/custombuilt/queryProductByProductCode", "papers.xml", null, "productCode=code" },
			{ "/wendao/custombuilt/queryProductsByCustomerCode", "papers.xml", null, "customerCode" },
			{ "/wendao/router/queryPaperByFlag", "papers.xml", null, "flag" },
			{ "/wendao/router/queryPaperByType", "papers.xml", null, "type" },
			{ "/wendao/router/queryPaperSummary", "papers.xml", null, "" },
			{ "/wendao/nav/queryCategory", "categories.xml", null, "" },
			{ "/wendao/nav/preview", "previewUsers.xml", null, "userName,password" },
			{ "/wendao/nav/searchRegion", "regions.xml", null, "regionId=id" },
			{ "/wendao/nav/searchPreviewRegion", "regions.xml", null, "regionId=id" },
			{ "/wendao/content/queryNewsDetail", "news.xml", null, "channelId,newsId=id" },
			{ "/wendao/content/queryHomeData", "news.xml", "updateTime", "" },
			{ "/wendao/update/queryUpdate", "updates.xml", "version", "" },
			{ "/client/queryForecast", "forecasts.xml", null, "cityId" } };
	/** FILE_SERVER: the plates' zips are served under it */
	static String files;
	static HttpServer server;
	final Map<String, Document> docs = new HashMap<String, Document>();

	/** Starts it, and its mail part, once; a port already bound (by an instance from another class loader) is reused. */
	public static synchronized void start() throws Exception {
		MailServer.start();
		if (server != null)
			return;
		Properties p = new Properties();
		InputStream in = StandInServer.class.getResourceAsStream("/netconfig.properties");
		p.load(in);
		in.close();
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(p.getProperty("FILE_SERVER")).getPort()), 0);
		} catch (BindException e) {
			return;
		}
		StandInServer s = new StandInServer();
		for (String[] list : LISTS)
			s.docs.put(list[1], DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(DATA.resolve(list[1]).toFile()));
		s.docs.put("plates.xml", DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(DATA.resolve("plates.xml").toFile()));
		files = p.getProperty("FILE_SERVER");
		server.createContext("/", s::handle);
		server.start();
	}

	synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body;
		int status = 200;
		try {
			if (path.endsWith("/queryTegionalismOfNJVersionAction.action")) {
				body = Files.readAllBytes(DATA.resolve("areaTreeVersion.txt"));
			} else if (path.endsWith("/saveClientQuestionAction.action")) {
				addQuestion(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
				body = new byte[0];
			} else if (path.startsWith("/publish/")) { // the back office: a record posted to /publish/<file> joins that list
				Element row = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
				Document doc = docs.get(path.substring("/publish/".length()));
				doc.getDocumentElement().appendChild(doc.importNode(row, true));
				body = new byte[0];
			} else if (path.endsWith("/loadSecondHomeAction.action") || path.endsWith("/searchPlateAction.action")) {
				body = detail(params(ex.getRequestURI().getRawQuery()));
			} else if (path.endsWith("Action.action")) {
				body = list(path.substring(0, path.length() - "Action.action".length()), params(ex.getRequestURI().getRawQuery()));
			} else {
				Path file = DATA.resolve("files").resolve(path.substring(1)).normalize();
				body = file.startsWith(DATA.resolve("files")) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
				String range = ex.getRequestHeaders().getFirst("Range");
				if (body != null && range != null) { // "bytes=from-" or "bytes=from-to": that part alone
					String[] r = range.substring(6).split("-", 2);
					int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(r[1]), body.length - 1);
					ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
					body = Arrays.copyOfRange(body, from, to + 1);
					status = 206;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			body = null;
			status = 500;
		}
		if (body == null) {
			body = "not found".getBytes(StandardCharsets.UTF_8);
			status = status == 200 ? 404 : status;
		}
		ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : path.endsWith("html") ? "text/html; charset=utf-8" : "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	byte[] list(String action, Map<String, String> q) throws Exception {
		int mode = 0;
		for (String suffix : new String[] { "Refresh", "Reflesh", "More" }) {
			if (action.endsWith(suffix)) {
				action = action.substring(0, action.length() - suffix.length());
				mode = suffix.equals("More") ? -1 : 1;
			}
		}
		for (String[] list : LISTS) {
			if (!list[0].equals(action))
				continue;
			List<Element> rows = new ArrayList<Element>(), tops = new ArrayList<Element>();
			String start = q.get("start");
			for (Element row : records(list[1])) {
				boolean match = mode == 0 || start == null || Integer.signum(field(row, list[2]).compareTo(start)) == mode;
				for (String filter : list[3].split(",")) {
					String[] f = filter.split("=");
					String value = q.get(f[0]);
					if (!filter.isEmpty() && value != null && !value.isEmpty() && !value.equals(field(row, f[f.length - 1])))
						match = false;
				}
				if (match)
					(row.getTagName().equals("top") ? tops : rows).add(row);
			}
			if (list[2] != null)
				rows.sort((a, b) -> field(b, list[2]).compareTo(field(a, list[2])));
			String size = q.get("size");
			if (size != null && !size.isEmpty() && rows.size() > Integer.parseInt(size))
				rows = rows.subList(0, Integer.parseInt(size));
			if (mode == 0) // top records (a list's top news) go with its first page alone, beside it
				rows.addAll(tops);
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter w = new StringWriter();
			w.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<list>");
			for (Element row : rows)
				t.transform(new DOMSource(row), new StreamResult(w));
			w.write("</list>\n");
			return w.toString().getBytes(StandardCharsets.UTF_8);
		}
		return null;
	}

	/**
	 * A paper's detail: the paper, its subject, its volumes and the plates of volumelId (by default
	 * of its first volume), each plate's zip under FILE_SERVER.
	 */
	byte[] detail(Map<String, String> q) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element detail = (Element) doc.appendChild(doc.createElement("detail"));
		String id = q.get("productId"), volume = q.get("volumelId");
		for (Element product : records("papers.xml")) {
			if (field(product, "id").equals(id)) {
				detail.appendChild(entry(doc, "paper", field(product, "name")));
				detail.appendChild(entry(doc, "subject", field(product, "subject")));
			}
		}
		List<String> volumes = new ArrayList<String>();
		for (Element plate : records("plates.xml")) {
			if (field(plate, "productId").equals(id) && !volumes.contains(field(plate, "volume"))) {
				volumes.add(field(plate, "volume"));
				detail.appendChild(entry(doc, "volume", field(plate, "volume")));
			}
		}
		if (volume == null && !volumes.isEmpty())
			volume = volumes.get(0);
		for (Element plate : records("plates.xml")) {
			if (field(plate, "productId").equals(id) && field(plate, "volume").equals(volume)) {
				Node file = ((Element) detail.appendChild(doc.importNode(plate, true))).getElementsByTagName("fileName").item(0);
				file.setTextContent(files + file.getTextContent());
			}
		}
		StringWriter w = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
		return w.toString().getBytes(StandardCharsets.UTF_8);
	}

	static Element entry(Document doc, String tag, String name) {
		Element entry = doc.createElement(tag);
		entry.appendChild(doc.createElement("name")).setTextContent(name);
		return entry;
	}

	/** A posted question: unanswered (state 1) until an expert answers it. */
	void addQuestion(Map<String, String> form) {
		Document doc = docs.get("questions.xml");
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		Element q = doc.createElement("question");
		String[][] fields = { { "id", "q" + (records("questions.xml").size() + 1) }, { "content", form.get("content") },
				{ "title", form.get("content") }, { "createTime", now }, { "updateTime", now }, { "state", "1" },
				{ "account", form.get("account") }, { "userType", form.get("userType") } };
		for (String[] f : fields) {
			Element e = doc.createElement(f[0]);
			e.setTextContent(f[1]);
			q.appendChild(e);
		}
		Element category = doc.createElement("category");
		for (Element c : records("categories.xml")) {
			if (field(c, "id").equals(form.get("categoryId")))
				category = (Element) doc.importNode(c, true);
		}
		q.appendChild(category);
		q.appendChild(doc.createElement("answers"));
		doc.getDocumentElement().appendChild(q);
	}

	List<Element> records(String file) {
		List<Element> rows = new ArrayList<Element>();
		for (Node n = docs.get(file).getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				rows.add((Element) n);
		}
		return rows;
	}

	/** Text of the child at path a/b; "" when absent. */
	static String field(Element row, String path) {
		Node n = row;
		for (String name : path.split("/")) {
			Node c = n.getFirstChild();
			while (c != null && !name.equals(c.getNodeName()))
				c = c.getNextSibling();
			if (c == null)
				return "";
			n = c;
		}
		return n.getTextContent();
	}

	static Map<String, String> params(String query) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0)
				map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
		return map;
	}
}
