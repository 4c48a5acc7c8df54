package app.sdk.core.config.node;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.sdk.core.config.AppConfigJson;

/** The nodes ("nodes") and the popup scene config ("scene_config") of the app config. */
public class NodeRegistry {

    private static final Gson GSON = new Gson();

    /** The configured nodes, or null when the app config has none. */
    public static List<NodeBean> getNodes() {
        JsonElement nodes = AppConfigJson.get("nodes");
        if (nodes == null || !nodes.isJsonArray()) return null;
        try {
            return GSON.fromJson(nodes, new TypeToken<List<NodeBean>>() {}.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The node with this id, or null. */
    public static NodeBean findNode(int id) {
        List<NodeBean> nodes = getNodes();
        if (nodes != null) {
            for (NodeBean node : nodes) {
                if (node.id == id) return node;
            }
        }
        return null;
    }

    /** The scene config, or null when the app config has none. */
    public static SceneConfig getSceneConfig() {
        JsonElement config = AppConfigJson.get("scene_config");
        if (config == null || !config.isJsonObject()) return null;
        try {
            return GSON.fromJson(config, SceneConfig.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
