/*
 * Drives the running webapp over HTTP the way a browser would. `open` fetches the root page, and
 * `post` sends every field plus the pressed button to `dataViewUpdate.do`. `send` checks for
 * status 200 and scrapes the page's input fields into an ordered map. Each test passes that map
 * into the next request, so edits and paging state travel between pages.
 */
package com.syrorio.summit01;

import static org.junit.Assert.assertEquals;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * End-to-end tests of the data view over HTTP, against the webapp that
 * the Jetty plugin runs around the integration-test phase.
 */
public class DataViewIT {

  /**
   * Loopback address and fixed port; every request fails unless the webapp listens there.
   */
  private static final String BASE = "http://127.0.0.1:18080/";

  /** The employees of schema.sql in last-name order. */
  private static final List<String> NAMES = Arrays.asList(
      "Emma Adams", "Carla Baxter", "Irene Carter", "Maria Dawson",
      "Karen Ellis", "Brian Fletcher", "Grace Hughes", "Leo Jensen",
      "Henry Khan", "Alice Morgan", "David Nolan", "James Parker",
      "Frank Quinn");

  /**
   * Matches only inputs written as type, name, value in that order, double-quoted and without a
   * closing slash; entities in values stay undecoded.
   */
  private static final Pattern INPUT = Pattern.compile(
      "<input type=\"(?:hidden|text)\" name=\"(\\w+)\" value=\"([^\"]*)\">");

  /**
   * JUnit 4 builds a new instance per test method, so each test starts with an empty cookie store.
   */
  private final HttpClient browser = newSession();

  @Test
  public void openingTheViewShowsTheFirstPageByLastName() throws Exception {
    assertPage(0, open(browser));
  }

  @Test
  public void postedEditsStayAfterLeavingThePage() throws Exception {
    Map<String, String> form = open(browser);
    // Row 1 of the first page is Carla Baxter; Next then Previous must bring back the edit and
    // leave row 2 unchanged.
    form.put("firstName_1", "Carol");
    form = post(browser, post(browser, form, "Next"), "Previous");
    assertEquals("Carol", form.get("firstName_1"));
    assertEquals("Irene", form.get("firstName_2"));
  }

  @Test
  public void buttonsPageThroughEveryEmployee() throws Exception {
    Map<String, String> form = open(browser);
    // With 13 names and pages of 10, the test expects Previous at 0 to stay, Next from 10 and Last
    // to show start 3 (13 − 10), and Previous from 3 to stop at 0.
    assertPage(0, form = post(browser, form, "Previous"));
    assertPage(10, form = post(browser, form, "Next"));
    assertPage(3, form = post(browser, form, "Next"));
    assertPage(3, form = post(browser, form, "Next"));
    assertPage(0, form = post(browser, form, "Previous"));
    assertPage(3, form = post(browser, form, "Last"));
    assertPage(0, form = post(browser, form, "First"));
  }

  @Test
  public void postInANewSessionShowsAFullFirstPage() throws Exception {
    // The form comes from this test's session but is posted by a client without cookies.
    assertPage(0, post(newSession(), open(browser), "First"));
  }

  private static HttpClient newSession() {
    return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
  }

  private static Map<String, String> open(HttpClient client) throws Exception {
    return send(client, HttpRequest.newBuilder(URI.create(BASE)));
  }

  /** Posts a page's form as a browser does when the button is pressed. */
  private static Map<String, String> post(HttpClient client,
      Map<String, String> form, String button) throws Exception {
    // The button goes first as name=value; field names are sent unencoded, relying on the \w+
    // names the pattern captures.
    StringBuilder body = new StringBuilder(button + "=" + button);
    for (Map.Entry<String, String> field : form.entrySet()) {
      body.append('&').append(field.getKey()).append('=')
          .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
    }
    return send(client, HttpRequest.newBuilder(URI.create(BASE + "dataViewUpdate.do"))
        .header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString(body.toString())));
  }

  /** Sends the request and returns the form fields of the page it answers. */
  private static Map<String, String> send(HttpClient client,
      HttpRequest.Builder request) throws Exception {
    HttpResponse<String> response =
        client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    assertEquals(200, response.statusCode());
    // Keeps inputs in page order; a repeated name keeps its first position but takes the last
    // value.
    Map<String, String> form = new LinkedHashMap<String, String>();
    Matcher input = INPUT.matcher(response.body());
    while (input.find()) {
      form.put(input.group(1), input.group(2));
    }
    return form;
  }

  private static void assertPage(int start, Map<String, String> form) {
    List<String> names = new ArrayList<String>();
    // Counting stops at the first missing index, so a gap hides later rows.
    for (int i = 0; form.containsKey("firstName_" + i); i++) {
      names.add(form.get("firstName_" + i) + " " + form.get("lastName_" + i));
    }
    assertEquals(String.valueOf(start), form.get("startIndex"));
    // `Math.min` trims the expected slice on a short page, e.g. start 10 expects names 10 to 12.
    assertEquals(NAMES.subList(start, Math.min(start + 10, NAMES.size())), names);
  }
}
