/*
 * Writes a FullDescription to a file as a single serialized object and reads it back. saveData
 * writes to path and ignores filename; it drops any exception and reports failure only by
 * returning false. loadData reads from filename through a stream whose resolveClass accepts only
 * default-package, java.lang and java.util classes and primitive codes. On any error it shows a
 * dialog over displayFrame and returns a new, empty FullDescription.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**     
 *          Saves and opens the data of the application
*/


public class MySave
{
     
     
     
     
     public MySave()
     {
     }
     
     
     public boolean saveData(FullDescription f, String filename, String path)
     {
          boolean ok = false;
          try
          {
               ObjectOutputStream obj_os = new ObjectOutputStream(new FileOutputStream(path));
               obj_os.writeObject(f);
               obj_os.close();
               ok = true;
          }
          
          catch(Exception e)
          {
          }
          return ok;
    }
    
    public FullDescription loadData(String filename, JFrame displayFrame)
    {
          // This fresh object is what gets returned when opening, reading or the cast fails.
          FullDescription newFullDescription = new FullDescription();
          try
          {
                ObjectInputStream obj_is = openObjectStream(filename);
                // If the top object in the file is not a FullDescription, this cast throws
                // ClassCastException, which the catch below turns into the error dialog.
                newFullDescription = (FullDescription)obj_is.readObject();
                obj_is.close();
          }
          catch(Exception excp)
          {
                JOptionPane.showMessageDialog(displayFrame, "File Openning Error.\nError message:" + excp.toString());
          }
          return newFullDescription;
     }
     
     private static ObjectInputStream openObjectStream(String filename) throws IOException
     {
          return new ObjectInputStream(new FileInputStream(filename))
          {
               protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
               {
                    if(!isAllowedClass(desc.getName()))
                         throw new InvalidClassException(desc.getName(), "Unexpected class in file");
                    return super.resolveClass(desc);
               }
          };
     }
     
     /**
      * Uses the same rule as LegalWords: array brackets and the L…; wrapper are stripped before
      * the package test, so "[LFullDescription;" reduces to "FullDescription" and passes.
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
