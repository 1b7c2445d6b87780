package sunyu.toolkit.hbase.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's HBase query tool, which can't be had. It runs the same query strings over
 * table files instead of an HBase cluster: the folder that znodeParent names holds
 * {@code <table>/<family>.json}, one JSON object from row key to {@code {column: value}}. The quorum
 * and thread count are taken and not used.
 */
public class HbaseTool {
    private static final Pattern SELECT = Pattern.compile(
            "select\\s+(.+?)\\s+from\\s+(\\S+)#(\\S+)\\s+where\\s+(.+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONDITION = Pattern.compile("(\\w+)\\s*(!=|>=|<=|=|>|<)\\s*(?:'([^']*)'|(\\S+))");

    private final Path root;

    public HbaseTool(String quorum, String znodeParent, int threads) {
        this.root = Paths.get(znodeParent);
    }

    public List<Map<String, String>> select(String sql) {
        return select(sql, null);
    }

    /**
     * Rows with startRowKey <= key < stopRowKey in key order that hold every other condition, with
     * the chosen columns (all for *); limit null gives them all.
     */
    public List<Map<String, String>> select(String sql, Integer limit) {
        Matcher m = SELECT.matcher(sql.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("不支持的查询: " + sql);
        }
        String start = "";
        String stop = null;
        List<String[]> conditions = new ArrayList<>();
        for (String part : m.group(4).split("(?i)\\s+and\\s+")) {
            Matcher c = CONDITION.matcher(part.trim());
            if (!c.matches()) {
                throw new IllegalArgumentException("不支持的条件: " + part);
            }
            String value = c.group(3) != null ? c.group(3) : c.group(4);
            if (c.group(1).equals("startRowKey")) {
                start = value;
            } else if (c.group(1).equals("stopRowKey")) {
                stop = value;
            } else {
                conditions.add(new String[]{c.group(1), c.group(2), value});
            }
        }
        String columns = m.group(1).trim();
        List<Map<String, String>> result = new ArrayList<>();
        TreeMap<String, Map<String, String>> table = read(m.group(2), m.group(3));
        for (Map<String, String> row : (stop == null ? table.tailMap(start) : table.subMap(start, stop)).values()) {
            if (limit != null && result.size() >= limit) {
                break;
            }
            if (conditions.stream().allMatch(c -> holds(row.get(c[0]), c[1], c[2]))) {
                Map<String, String> chosen = new LinkedHashMap<>();
                for (String column : columns.equals("*") ? row.keySet() : List.of(columns.split("\\s*,\\s*"))) {
                    if (row.containsKey(column)) {
                        chosen.put(column, row.get(column));
                    }
                }
                result.add(chosen);
            }
        }
        return result;
    }

    private static boolean holds(String actual, String op, String expected) {
        if (actual == null) {
            return false;
        }
        int cmp;
        try {
            cmp = new BigDecimal(actual).compareTo(new BigDecimal(expected));
        } catch (NumberFormatException e) {
            cmp = actual.compareTo(expected);
        }
        switch (op) {
            case "=": return cmp == 0;
            case "!=": return cmp != 0;
            case ">": return cmp > 0;
            case ">=": return cmp >= 0;
            case "<": return cmp < 0;
            default: return cmp <= 0;
        }
    }

    private TreeMap<String, Map<String, String>> read(String table, String family) {
        TreeMap<String, Map<String, String>> rows = new TreeMap<>();
        Path file = root.resolve(table).resolve(family + ".json");
        if (!Files.exists(file)) {
            return rows;
        }
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> row : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                Map<String, String> cells = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> cell : ((JsonObject) row.getValue()).entrySet()) {
                    cells.put(cell.getKey(), cell.getValue().getAsString());
                }
                rows.put(row.getKey(), cells);
            }
        } catch (IOException e) {
            throw new IllegalStateException("读取表文件失败: " + file, e);
        }
        return rows;
    }
}
