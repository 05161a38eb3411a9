package com.didi.mapbizinterface;

/**
 *
 * description : 辅助类，实现接口隔离并复用 com.fenrano:export 里定义的 id。
 **/
public final class R {
    public final static class id {
        public final static int auto = com.fenrano.api.export.R.id.auto;
        public final static int button = com.fenrano.api.export.R.id.button;
        public final static int center = com.fenrano.api.export.R.id.center;
        public final static int light = com.fenrano.api.export.R.id.light;
        public final static int match_parent = com.fenrano.api.export.R.id.match_parent;
        public final static int none = com.fenrano.api.export.R.id.none;
        public final static int normal = com.fenrano.api.export.R.id.normal;
        public final static int radio = com.fenrano.api.export.R.id.radio;
        public final static int standard = com.fenrano.api.export.R.id.standard;
        public final static int text = com.fenrano.api.export.R.id.text;
        public final static int text2 = com.fenrano.api.export.R.id.text2;
        public final static int wrap_content = com.fenrano.api.export.R.id.wrap_content;
    }

    public final static class string {
        public final static int app_name = com.fenrano.api.export.R.string.app_name;
    }
}
