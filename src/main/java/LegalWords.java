/*
 * Stores the inherited word list as one serialized Vector in the file "legalWords.use" in the
 * working directory. loadData replaces the list only after the whole read and cast succeed. Both
 * methods return true on success; on any exception they print it and return false instead of
 * throwing. While reading, resolveClass refuses any class that isAllowedClass rejects, so the read
 * then fails with an InvalidClassException.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Vector;

/**
 *                     Dictionary of words the user has allowed, stored in "legalWords.use"
*/

public class LegalWords extends Dictionary
{
    
    public boolean loadData()
    {
          boolean ok = false;
          try
          {
                ObjectInputStream obj_is = new ObjectInputStream(new FileInputStream("legalWords.use"))
                {
                      protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
                      {
                            // Every class descriptor in the stream passes through here before it
                            // is resolved, the Vector itself as well as the classes of its
                            // elements.
                            if(!isAllowedClass(desc.getName()))
                                  throw new InvalidClassException(desc.getName(), "Unexpected class in file");
                            return super.resolveClass(desc);
                      }
                };
                list = (Vector)obj_is.readObject();
                obj_is.close();
                ok = true;
          }   
          
          catch(Exception excp)
          {
                 System.out.println("Error whilst loading\n" + excp.toString());
          }
          return ok;
    }
    
    public boolean saveData()
    {
          boolean ok = false;
          try
          {
                ObjectOutputStream obj_os = new ObjectOutputStream(new FileOutputStream("legalWords.use"));
                obj_os.writeObject(list);
                obj_os.close();
                ok = true;
          }
          
          catch(Exception excp)
          {
                 System.out.println("Error whilst saving\n" + excp.toString());
          }
          return ok;
    }
    
    /**
     * Example: "[Ljava.lang.String;" loses its bracket, then its "L" and ";", which leaves
     * "java.lang.String", and that name is accepted. "[I" shrinks to "I", a one-letter primitive
     * code. Names with no dot, which are default-package classes, are accepted as well.
     */
    private static boolean isAllowedClass(String name)
    {
          String n = name;
          while(n.startsWith("["))
                n = n.substring(1);
          if(n.length() == 1)
                return true;
          if(n.startsWith("L") && n.endsWith(";"))
                n = n.substring(1, n.length() - 1);
          return n.indexOf('.') < 0 || n.startsWith("java.lang.") || n.startsWith("java.util.");
    }
    
}
