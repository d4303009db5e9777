/*
 * Draws a placeholder under src/main/resources for each distinct quoted composeResources path
 * ending in .png or .jpg in the icons folder's Kotlin files. A number in the file name sets the
 * size, the name's hash sets the hue, and the extension sets the shape: a full rectangle for JPEG,
 * an oval on a transparent ground for PNG. All paths are relative, so it must run from the project
 * root.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Writes a placeholder image for every drawable path that the icon files name: one solid shape in
 * a colour taken from the file name's hash, sized as the name suggests (16px, 32, 12x10...).
 * Run from the project root: java scripts/PlaceholderArt.java
 */
public class PlaceholderArt {
    public static void main(String[] args) throws Exception {
        Pattern pathPattern = Pattern.compile("\"(composeResources/[^\"]+\\.(png|jpg))\"");
        TreeSet<String> paths = new TreeSet<>();
        // Only the folder's direct entries are listed; the TreeSet drops repeated paths and sorts
        // them.
        try (var files = Files.list(Path.of("src/main/java/dev/melbevia/rift/icons"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (!file.toString().endsWith(".kt")) continue;
                Matcher matcher = pathPattern.matcher(Files.readString(file));
                while (matcher.find()) paths.add(matcher.group(1));
            }
        }
        Pattern sizePattern = Pattern.compile("(\\d+)(?:x(\\d+)|px)?\\.");
        for (String path : paths) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            Matcher size = sizePattern.matcher(name);
            // A number counts as a size if xN or px follows it, or if it is 16 or more:
            // icon_12x10.png gives 12 by 10, tab20.png gives 20 by 20, and tier3.png has no size
            // and so gets 32 by 32.
            boolean sized = size.find() && (size.group(0).length() > size.group(1).length() + 1 || Integer.parseInt(size.group(1)) >= 16);
            int width = sized ? Integer.parseInt(size.group(1)) : 32;
            int height = sized && size.group(2) != null ? Integer.parseInt(size.group(2)) : width;
            // Sizes are held to 8 through 64 pixels, so banner_200px.png comes out 64 by 64.
            width = Math.max(8, Math.min(64, width));
            height = Math.max(8, Math.min(64, height));
            boolean jpg = path.endsWith(".jpg");
            BufferedImage image = new BufferedImage(width, height, jpg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.8f, 0.9f));
            if (jpg) graphics.fillRect(0, 0, width, height);
            else graphics.fillOval(0, 0, width, height);
            graphics.dispose();
            File out = new File("src/main/resources/" + path);
            out.getParentFile().mkdirs();
            ImageIO.write(image, jpg ? "jpg" : "png", out);
        }
        System.out.println(paths.size() + " placeholders written");
    }
}
