/*
 * Evaluates XPath expressions with Jaxen. Compiled BaseXPath objects are cached by expression text
 * in a map taken from threadLocalCache, and all of them share one navigator and the static
 * namespace, function and variable contexts. Exactly one matching node is wrapped on its own. Any
 * other count, including zero, becomes an XPathNodeList linked to this evaluator.
 * CountingEntityResolver serves external entities by loading a document relative to the current
 * ConfigContext document and returning its serialized text.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jaxen.BaseXPath;
import org.jaxen.FunctionContext;
import org.jaxen.JaxenException;
import org.jaxen.NamespaceContext;
import org.jaxen.Navigator;
import org.jaxen.VariableContext;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XPathEvaluator implements XPathProvider {

    public static final ObjectPool threadLocalCache = new ThreadObjectPool(1);
    /**
     * Used as the context when the node is null, so selectNodes runs against an empty list.
     */
    public static final ArrayList EMPTY_NODES = new ArrayList();
    public static final NamespaceContext nsContext = new NamespacePool();//命名空间--根据名称返回URI。
    public static final VariableContext varContext = new VariableResolver();//变量
    public static final FunctionContext fnContext = new FunctionResolver();
    public static final ObjectPool defaultCache = new ObjectPool(1);
    public static final Navigator navigator = new XPathNavigator();

    public static ObjectPool getDefaultCache() {
        return defaultCache;
    }

    public static InputSource toInputSource(String publicId, XmlDocument doc) throws IOException, SAXException {
        return buildInputSource(publicId, doc);
    }



    /**
     * Renders the whole document with an empty parameter map, so the parser reads the rendered
     * text. Rendering failures become SAXException to fit the EntityResolver signature.
     */
    public static InputSource buildInputSource(String publicId, XmlDocument doc)
            throws IOException, SAXException {
        StringWriter sw = new StringWriter();
        try {
            doc.writeTo(Collections.emptyMap(), sw);
        } catch (TemplateRuntimeException e) {
            throw new SAXException(e);
        }

        InputSource source = new InputSource();
        source.setPublicId(publicId);
        source.setSystemId(doc.getName());
        source.setCharacterStream(new StringReader(sw.toString()));
        return source;
    }

    /**
     * The encoding comes from the current document or, if that is null, from the resolver for the
     * current locale. For example, the current name "views/main.xml" gives the base directory
     * "views/" for toFullName.
     */
    public static XmlDocument resolveDocument(String path) throws IOException {
        ConfigContext context = ConfigContext.getCurrent();
        String encoding = context.getDocument().getEncoding();
        if (encoding == null) {
            encoding = context.getResolver().getEncoding(context.getLocale());
        }

        String currentName = context.getDocument().getName();
        // 47 为 '/'，取当前文档所在目录
        int slash = currentName.lastIndexOf(47);
        // With no slash the current document has no directory part, so the base is empty.
        String baseDir = slash == -1 ? "" : currentName.substring(0, slash + 1);
        String fullName = context.toFullName(baseDir, path);
        DocumentResolver resolver = context.getResolver();
        return resolver.loadDocument(fullName, context.getLocale(), encoding, false);
    }

    @Override
    public DSource evaluate(Object node, String expression) throws DException {
        try {
            Map cache = (Map) threadLocalCache.get();
            BaseXPath xpath;
            // Lookup and insert happen under the map's lock, so two threads using the same map
            // cannot both compile and store one expression.
            synchronized (cache) {
                xpath = (BaseXPath) cache.get(expression);
                if (xpath == null) {
                    xpath = new BaseXPath(expression, XPathEvaluator.navigator);
                    xpath.setNamespaceContext(XPathEvaluator.nsContext);
                    xpath.setFunctionContext(XPathEvaluator.fnContext);
                    xpath.setVariableContext(XPathEvaluator.varContext);
                    cache.put(expression, xpath);
                }
            }

            List list = xpath.selectNodes(node == null ? XPathEvaluator.EMPTY_NODES : node);
            // A single match is returned as one wrapped source rather than as a one-element list.
            if (list.size() == 1) {
                return SourceWrapper.DEFAULT.wrap(list.get(0));
            }
            XPathNodeList nodeList = new XPathNodeList(list, null);
            nodeList.xpathProvider = this;
            return nodeList;
        } catch (CauseWrapperException e) {
            Throwable cause = e.unwrap();
            if (cause instanceof DException) {
                throw (DException) cause;
            }
            throw e;
        } catch (JaxenException e) {
            throw new DException(e);
        }
    }

    // 解析外部实体时按当前文档目录加载目标文档，并统计解析次数
    public static class CountingEntityResolver implements EntityResolver {
        /**
         * Incremented before loading, so a resolution that throws is still counted.
         */
        public int count = 0;

        public CountingEntityResolver() {}

        public int getCount() {
            return count;
        }

        @Override
        public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
            count++;
            return XPathEvaluator.toInputSource(publicId, XPathEvaluator.resolveDocument(systemId));
        }

        public CountingEntityResolver(ThreadObjectPool pool) {
            this();
        }
    }
}
