// Requests of book detail, comments, favourites, downloads, point-reading and listening, for the backend stand-in.
// Pages and hotspots ("book_pages"), point-reading menus ("book_menus") and listening chapters ("book_audios")
// come from the catalogue; the media files are small generated images and tones, the packages zips of them.
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class Books {
	static final String MEDIA = Backend.HOST + "/media/";
	/** The favourite books of each user. */
	static final Map<Integer, Set<Integer>> favourites = new HashMap<Integer, Set<Integer>>();
	/** The comments on each book, newest first. */
	static final Map<Integer, JSONArray> comments = new HashMap<Integer, JSONArray>();
	/** The batch that the next recommendation request without a page number gets. */
	private static int nextBatch = 0;
	private static final String[] PLAY_FAMILIES = { "yuwen", "yingyu", "zuowen", "erge", "gushi", "guoxue" };
	private static final String[] WEB_PAGES = { "index", "dian", "xiu", "search", "member", "app" };

	static void register() {
		Backend.route("/book/info", p -> {
			JSONObject book = book(num(p, "id"));
			return book == null ? Backend.answer(0, "没有找到这本书") : Backend.ok(new JSONArray().put(info(book, num(p, "from"))));
		});
		Backend.route("/book/detail", p -> {
			int id = num(p, "id");
			return Backend.ok(new JSONArray().put(new JSONObject().put("collected", favourites(num(p, "userId")).contains(id) ? 1 : 0)
					.put("collectCount", collectCount(id)).put("commentCount", comments(id).length())));
		});
		Backend.route("/book/favorite", p -> {
			int user = num(p, "userId");
			if (!Backend.users.containsKey(user)) return Backend.answer(0, "请先登录");
			if (book(num(p, "id")) == null) return Backend.answer(0, "没有找到这本书");
			return favourites(user).add(num(p, "id")) ? Backend.answer(1, "收藏成功") : Backend.answer(2, "已经收藏过了");
		});
		Backend.route("/book/comments", p -> Backend.ok(Backend.page(comments(num(p, "id")), num(p, "page"), 10)));
		Backend.route("/book/comment/add", p -> {
			JSONObject user = Backend.users.get(num(p, "userId"));
			String content = p.get("content") == null ? "" : p.get("content").trim();
			if (user == null) return Backend.answer(0, "请先登录");
			if (book(num(p, "id")) == null) return Backend.answer(0, "没有找到这本书");
			if (content.isEmpty()) return Backend.answer(0, "评论内容不能为空");
			JSONArray list = comments(num(p, "id"));
			JSONArray newest = new JSONArray().put(new JSONObject().put("userId", num(p, "userId")).put("nickName", user.optString("nickName"))
					.put("avatar", user.optString("avatar")).put("content", content).put("quote", p.get("quote"))
					.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
			for (int i = 0; i < list.length(); i++) newest.put(list.get(i));
			comments.put(num(p, "id"), newest);
			return Backend.answer(1, "评论成功");
		});
		Backend.Handler pages = p -> Backend.ok(pages(num(p, "id"))).put("jcName", name(num(p, "id")));
		Backend.route("/book/pages", pages);
		Backend.route("/picbook/pages", pages);
		Backend.route("/book/chapters", p -> Backend.ok(menus(num(p, "id"))));
		Backend.route("/book/recommend", p -> {
			JSONArray all = new JSONArray(), books = Backend.catalogue.optJSONArray("books");
			int age = num(p, "age");
			for (int i = 0; i < books.length(); i++) {
				JSONObject b = books.getJSONObject(i);
				if (b.optInt("id") != num(p, "id") && (age <= 0 || b.optInt("minAge") <= age && age <= b.optInt("maxAge"))) all.put(b);
			}
			int pageCount = Math.max(1, (all.length() + 2) / 3), page = p.containsKey("page") ? num(p, "page") : ++nextBatch;
			return Backend.ok(Backend.page(all, (Math.max(page, 1) - 1) % pageCount + 1, 3));
		});
		for (JSONObject o : data("book_pages", 0)) {
			String pic = o.optString("pic");
			Backend.route("/media/" + pic, p -> image(pic.hashCode()));
			Backend.route("/media/" + o.optString("audio"), p -> tone());
			Backend.route("/book/package/d" + o.optInt("book") + ".zip", p -> dianPackage(o.optInt("book")));
		}
		for (JSONObject o : data("book_audios", 0)) {
			Backend.route("/media/" + o.optString("audio"), p -> tone());
			Backend.route("/book/package/l" + o.optInt("book") + ".zip", p -> listenPackage(o.optInt("book")));
		}
		for (String family : PLAY_FAMILIES) {
			Backend.route("/api/apiforting" + family + "info.aspx", p -> {
				JSONObject book = book(num(p, "jcid"));
				return new JSONObject().put("Info", book == null ? null : new JSONObject().put("id", book.optInt("id"))
						.put("Title", book.optString("name")).put("Pic", book.optString("pic")).put("Pour", book.optString("introduction"))
						.put("ViewNum", book.optInt("readCount")).put("DdNoyes", data("book_pages", book.optInt("id")).isEmpty() ? 0 : 1)
						.put("DdUrl", Backend.HOST + "/web/dian/" + book.optInt("id")));
			});
			boolean nested = family.startsWith("y");
			Backend.route("/api/apiforting" + family + ".aspx", p -> new JSONObject().put("Info",
					audios(num(p, "jcid"), nested, "Title", "kwcontent")));
		}
		for (String page : WEB_PAGES) {
			Backend.route("/web/" + page, p -> html(page, bookLinks()));
		}
		for (JSONObject book : data("books", 0)) {
			int id = book.optInt("id");
			Backend.route("/web/dian/" + id, p -> html(book.optString("name"), pageImages(id)
					+ "<p><a href=\"javascript:lanretec.goback()\">返回</a></p>"));
		}
		Backend.route("/share/book", p -> {
			JSONObject book = book(num(p, "id"));
			return book == null ? html("故事书", "") : html(book.optString("name"), "<img src=\"" + book.optString("pic")
					+ "\"><p>" + book.optString("introduction") + "</p>");
		});
	}

	static int num(Map<String, String> p, String key) {
		try {
			return Integer.parseInt(p.get(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The objects under the catalogue key, of the given book only when book is not 0. */
	static List<JSONObject> data(String key, int book) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray all = Backend.catalogue.optJSONArray(key);
		for (int i = 0; all != null && i < all.length(); i++) {
			if (book == 0 || all.optJSONObject(i).optInt("book") == book) out.add(all.optJSONObject(i));
		}
		return out;
	}

	static JSONObject book(int id) {
		for (JSONObject book : data("books", 0)) {
			if (book.optInt("id") == id) return book;
		}
		return null;
	}

	static String name(int id) {
		JSONObject book = book(id);
		return book == null ? "" : book.optString("name");
	}

	static Set<Integer> favourites(int user) {
		if (!favourites.containsKey(user)) favourites.put(user, new LinkedHashSet<Integer>());
		return favourites.get(user);
	}

	static int collectCount(int book) {
		int count = 0;
		for (Set<Integer> books : favourites.values()) count += books.contains(book) ? 1 : 0;
		return count;
	}

	static JSONArray comments(int book) {
		if (!comments.containsKey(book)) comments.put(book, new JSONArray());
		return comments.get(book);
	}

	/**
	 * The book with what the detail screen adds: counts, the menu flag, and the package to download,
	 * the listening one when from is above 0, else the point-reading one (none without its data).
	 */
	static JSONObject info(JSONObject book, int from) throws JSONException {
		int id = book.optInt("id");
		JSONObject info = new JSONObject(book.toString()).put("collectCount", collectCount(id))
				.put("commentCount", comments(id).length()).put("hasMenu", data("book_menus", id).isEmpty() ? 0 : 1)
				.put("audioCount", data("book_pages", id).size());
		String key = (from > 0 ? "l" : "d") + id;
		if (!data(from > 0 ? "book_audios" : "book_pages", id).isEmpty()) {
			info.put("downloadKey", key).put(from > 0 ? "audioUrl" : "packageUrl", Backend.HOST + "/book/package/" + key + ".zip");
		}
		return info;
	}

	/** The pages of a book with their hotspots (fractions of the page, times in seconds). */
	static JSONArray pages(int book) throws JSONException {
		JSONArray pages = new JSONArray();
		for (JSONObject page : data("book_pages", book)) {
			JSONArray spots = new JSONArray(), s = page.getJSONArray("spots");
			for (int j = 0; j < s.length(); j++) {
				JSONArray v = s.getJSONArray(j);
				spots.put(new JSONObject().put("Id", pages.length() * 10 + j + 1).put("JcId", book).put("PicId", pages.length() + 1)
						.put("LeftPosition", v.get(0)).put("TopPosition", v.get(1)).put("WidthPosition", v.get(2))
						.put("HeightPosition", v.get(3)).put("STime", v.get(4)).put("ETime", v.get(5)).put("Translation", v.get(6)));
			}
			pages.put(new JSONObject().put("Id", pages.length() + 1).put("PagePic", page.getString("pic"))
					.put("PageUrl", page.getString("audio")).put("list", spots));
		}
		return pages;
	}

	static JSONArray menus(int book) throws JSONException {
		JSONArray menus = new JSONArray();
		for (JSONObject menu : data("book_menus", book)) {
			JSONArray lessons = new JSONArray(), l = menu.getJSONArray("lessons");
			for (int j = 0; j < l.length(); j++) {
				lessons.put(new JSONObject().put("Title", l.getJSONArray(j).get(0)).put("PageNum", l.getJSONArray(j).get(1))
						.put("PicNum", 1).put("PageUrl", ""));
			}
			menus.put(new JSONObject().put("zjTitle", menu.getString("title")).put("listKw", lessons));
		}
		return menus;
	}

	/** The listening chapters of a book, flat or grouped by section under titleKey with children under childKey. */
	static JSONArray audios(int book, boolean nested, String titleKey, String childKey) throws JSONException {
		JSONArray out = new JSONArray();
		JSONObject group = null;
		for (JSONObject audio : data("book_audios", book)) {
			JSONObject chapter = new JSONObject().put("id", data("book_audios", 0).indexOf(audio) + 1).put("Title", audio.getString("title"))
					.put("ViewNum", 0).put("PageNum", 0).put("PageUrl", MEDIA + audio.getString("audio"));
			if (!nested) {
				out.put(chapter);
				continue;
			}
			if (group == null || !group.getString(titleKey).equals(audio.getString("section"))) {
				group = new JSONObject().put("id", out.length() + 1).put(titleKey, audio.getString("section")).put(childKey, new JSONArray());
				out.put(group);
			}
			group.getJSONArray(childKey).put(chapter);
		}
		return out;
	}

	/** book.json (the pages), chapters.json (the menu) and the pages' images and audio. */
	static byte[] dianPackage(int book) throws Exception {
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		files.put("book.json", Backend.ok(pages(book)).toString().getBytes("UTF-8"));
		files.put("chapters.json", Backend.ok(menus(book)).toString().getBytes("UTF-8"));
		for (JSONObject page : data("book_pages", book)) {
			files.put(page.getString("pic"), image(page.getString("pic").hashCode()));
			files.put(page.getString("audio"), tone());
		}
		return zip(files);
	}

	/** book.json (the chapters, by section for types 1 and 2) and their audio. */
	static byte[] listenPackage(int book) throws Exception {
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		int type = book(book).optInt("type");
		files.put("book.json", Backend.ok(audios(book, type == 1 || type == 2, "zjTitle", "listKw")).toString().getBytes("UTF-8"));
		for (JSONObject audio : data("book_audios", book)) files.put(audio.getString("audio"), tone());
		return zip(files);
	}

	static byte[] zip(Map<String, byte[]> files) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			zip.putNextEntry(new ZipEntry(file.getKey()));
			zip.write(file.getValue());
		}
		zip.close();
		return out.toByteArray();
	}

	/** A small picture of one colour. */
	static byte[] image(int color) throws IOException {
		BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(new Color(color & 0xFFFFFF));
		g.fillRect(0, 0, 60, 80);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** Two seconds of a tone, as an 8 kHz 8-bit mono WAV file. */
	static byte[] tone() {
		int n = 16000;
		ByteBuffer wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
				.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
		for (int i = 0; i < n; i++) wav.put((byte) (128 + 40 * Math.sin(i / 4.0)));
		return wav.array();
	}

	static String bookLinks() {
		StringBuilder links = new StringBuilder("<p><a href=\"javascript:lanretec.share()\">分享</a></p>");
		for (JSONObject book : data("books", 0)) {
			links.append("<p><a href=\"javascript:lanretec.play(").append(book.optInt("type")).append(',').append(book.optInt("id"))
					.append(")\">").append(book.optString("name")).append("</a></p>");
		}
		return links.toString();
	}

	static String pageImages(int book) {
		StringBuilder images = new StringBuilder();
		for (JSONObject page : data("book_pages", book)) images.append("<img src=\"").append(MEDIA).append(page.optString("pic")).append("\">");
		return images.toString();
	}

	static byte[] html(String title, String body) throws IOException {
		return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1>" + body + "</body></html>").getBytes("UTF-8");
	}
}
