import com.norvanix.server.commons.rmi.loadbalancing.impl.LBNode;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a load-balancer nodes XML file, as LBNode.toElement writes its nodes, and prints each
 * node's JSON response, or the reason a node was refused.
 */
public class NodesExample {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -cp <commons jar> examples/NodesExample.java <nodes.xml>");
            System.exit(1);
        }
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(args[0])).getElementsByTagName("node");
        for (int i = 0; i < nodes.getLength(); i++) {
            try {
                System.out.println(new LBNode((Element) nodes.item(i)).getJSONResponse());
            } catch (ParserConfigurationException e) {
                System.out.println("node " + (i + 1) + ": " + e.getMessage());
            }
        }
    }
}
